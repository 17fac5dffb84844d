// Stand-in for Minecraft (not the real game): a screen; the client hands it mouse and Escape.
package net.minecraft;

public class class_437 {
	protected final class_2561 title;
	public class_310 field_22787;
	public class_310.TextRenderer field_22793;

	protected class_437(class_2561 title) {
		this.title = title;
	}

	/** Whether the game pauses while the screen is open. */
	public boolean method_25421() {
		return true;
	}

	protected void method_25426() {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public boolean method_25402(class_11909 click, boolean doubled) {
		return false;
	}

	public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
		return false;
	}

	public boolean method_25406(class_11909 click) {
		return false;
	}

	public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
		return false;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}
}
