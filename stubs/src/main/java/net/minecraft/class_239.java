// Stand-in for Minecraft (not the real game): what the crosshair targets; this class alone is a miss.
package net.minecraft;

public class class_239 {
	public class_240 method_17783() {
		return class_240.field_1333;
	}

	public enum class_240 {
		field_1333, field_1332
	}
}
