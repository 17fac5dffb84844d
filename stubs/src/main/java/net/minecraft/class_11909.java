// Stand-in for Minecraft (not the real game): a mouse click, its place and button.
package net.minecraft;

public record class_11909(double x, double y, int button) {
	public int method_74245() {
		return button;
	}
}
