// Stand-in for Minecraft (not the real game): a slot, one place in an array of stacks.
package net.minecraft;

public class class_1735 {
	private final class_1799[] stacks;
	private final int index;

	public class_1735(class_1799[] stacks, int index) {
		this.stacks = stacks;
		this.index = index;
	}

	public boolean method_7681() {
		return !method_7677().method_7960();
	}

	/** The live stack. */
	public class_1799 method_7677() {
		return stacks[index];
	}

	/** After a quick move; a plain slot has nothing to do. */
	public void method_7670(class_1799 stack, class_1799 original) {
	}

	public void method_53512(class_1799 stack) {
		stacks[index] = stack;
	}

	/** Marks the slot changed; the stand-in has nothing to update. */
	public void method_7668() {
	}

	/** After the stack is taken; a plain slot has nothing to do. */
	public void method_7667(class_1657 player, class_1799 stack) {
	}
}
