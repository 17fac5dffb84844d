// Stand-in for Minecraft (not the real game): a matrix stack, here its top matrix.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
	public final Matrix4f pose = new Matrix4f();

	public void method_22905(float x, float y, float z) {
		pose.scale(x, y, z);
	}
}
