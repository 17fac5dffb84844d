// Stand-in for Minecraft (not the real game): a sign, four lines on its front and four on its back.
package net.minecraft;

public class class_2625 extends class_2586 {
	private final SignText front = new SignText();
	private final SignText back = new SignText();

	public class_2625(class_2338 pos) {
		super(pos);
	}

	/** The front faces -z: a player standing at a smaller z sees it. */
	public boolean method_49834(class_1657 player) {
		return player.method_31479() < pos.z();
	}

	public SignText method_49843(boolean front) {
		return front ? this.front : back;
	}

	public static class SignText {
		public String[] lines = {"", "", "", ""};

		public class_2561 method_49859(int line, boolean filtered) {
			return class_2561.method_43470(lines[line]);
		}
	}
}
