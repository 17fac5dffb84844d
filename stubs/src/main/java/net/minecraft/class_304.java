// Stand-in for Minecraft (not the real game): a key binding, counting the presses of its bound key.
package net.minecraft;

public class class_304 {
	public final String translationKey;
	public final class_11900 category;
	/** The GLFW code of the bound key; options.txt can change it. */
	public int boundCode;
	private int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
		this.translationKey = translationKey;
		this.boundCode = code;
		this.category = category;
	}

	/** Consumes one press; false when none is left. */
	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}

	public String method_1428() {
		return class_3675.name(boundCode);
	}

	void press() {
		timesPressed++;
	}

	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
