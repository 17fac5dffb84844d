// Stand-in for Minecraft (not the real game): a block entity at a position.
package net.minecraft;

public class class_2586 {
	public final class_2338 pos;

	public class_2586(class_2338 pos) {
		this.pos = pos;
	}
}
