// Stand-in for Minecraft (not the real game): keyboard keys and their translation keys.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public final class class_3675 {
	public static final class_306 field_16237 = new class_306("key.keyboard.unknown", GLFW.GLFW_KEY_UNKNOWN);

	/** The key with this translation key, or the unknown key. */
	public static class_306 method_15981(String translationKey) {
		for (int code = GLFW.GLFW_KEY_SPACE; code <= GLFW.GLFW_KEY_LAST; code++) {
			if (name(code).equals(translationKey)) {
				return new class_306(translationKey, code);
			}
		}
		return field_16237;
	}

	/** The translation key of a GLFW key code: letters, digits and F1 to F25 have one. */
	static String name(int code) {
		if (code >= GLFW.GLFW_KEY_F1 && code <= GLFW.GLFW_KEY_F25) {
			return "key.keyboard.f" + (code - GLFW.GLFW_KEY_F1 + 1);
		}
		if (code >= GLFW.GLFW_KEY_0 && code <= GLFW.GLFW_KEY_9 || code >= GLFW.GLFW_KEY_A && code <= GLFW.GLFW_KEY_Z) {
			return "key.keyboard." + Character.toLowerCase((char) code);
		}
		return field_16237.name();
	}

	public enum class_307 {
		field_1668
	}

	public record class_306(String name, int code) {
		public int method_1444() {
			return code;
		}
	}
}
