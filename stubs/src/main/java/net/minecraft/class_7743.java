// Stand-in for Minecraft (not the real game): the editor of one side of a sign.
package net.minecraft;

public class class_7743 extends class_437 {
	private final class_2625 sign;
	private final boolean front;
	/** The four lines being edited. */
	private String[] field_40425;

	public class_7743(class_2625 sign, boolean front) {
		super(class_2561.method_43470("Edit Sign Message"));
		this.sign = sign;
		this.front = front;
		this.field_40425 = sign.method_49843(front).lines.clone();
	}

	/** Nothing to lay out: the stand-in draws no widgets. */
	@Override
	protected void method_25426() {
	}

	/** Hands the lines to the sign, as the game's server takes them. */
	private void method_45662() {
		sign.method_49843(front).lines = field_40425.clone();
	}
}
