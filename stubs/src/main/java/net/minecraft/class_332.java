// Stand-in for Minecraft (not the real game): the draw context. It records what is drawn instead of rendering it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

public class class_332 {
	private final int width;
	private final int height;
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
	/** What was drawn, a line each: "text x y string", "fill x1 y1 x2 y2 color", "chart x1 y1 x2 y2 scale s". */
	public final List<String> drawn = new ArrayList<>();

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int method_51421() {
		return width;
	}

	public int method_51443() {
		return height;
	}

	public Matrix3x2fStack method_51448() {
		return pose;
	}

	public void method_51433(class_310.TextRenderer renderer, String text, int x, int y, int color, boolean shadow) {
		drawn.add("text " + x + " " + y + " " + text);
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		drawn.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color));
	}

	/** The profiler chart in this rectangle, drawn by class_11236 with a matrix stack of its own. */
	public void method_70858(List<?> entries, int x1, int y1, int x2, int y2) {
		class_4587 matrices = new class_4587();
		new class_11236().method_70910(new class_11253(entries, x1, y1, x2, y2), matrices);
		drawn.add("chart " + x1 + " " + y1 + " " + x2 + " " + y2 + " scale " + matrices.pose.m00());
	}
}
