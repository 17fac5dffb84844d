// Stand-in for Minecraft (not the real game): the player's inventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	/** 0 to 35 the main inventory (0 to 8 the hotbar), 36 to 39 the armour, 40 the offhand. */
	public final class_1799[] items = new class_1799[41];
	public int selectedSlot;

	public class_1661() {
		Arrays.fill(items, class_1799.field_8037);
	}

	/** The live stack in the slot. */
	public class_1799 method_5438(int slot) {
		return items[slot];
	}

	public void method_61496(int slot) {
		selectedSlot = slot;
	}

	/** Moves what fits of the stack into the main inventory, onto matching stacks first; true when any moved. */
	boolean insertMain(class_1799 stack) {
		int before = stack.method_7947();
		for (int i = 0; i < 36 && !stack.method_7960(); i++) {
			if (!items[i].method_7960() && class_1799.method_31577(items[i], stack)) {
				int moved = Math.min(stack.method_7947(), items[i].method_7914() - items[i].method_7947());
				items[i].method_7933(moved);
				stack.method_7934(moved);
			}
		}
		for (int i = 0; i < 36 && !stack.method_7960(); i++) {
			if (items[i].method_7960()) {
				items[i] = stack.method_7972();
				stack.method_7939(0);
			}
		}
		return stack.method_7947() < before;
	}
}
