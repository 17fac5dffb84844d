// Stand-in for Minecraft (not the real game): the client's own player.
package net.minecraft;

public class class_746 extends class_1657 {
	public class_746(World world) {
		super(world);
	}
}
