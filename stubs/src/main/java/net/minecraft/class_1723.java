// Stand-in for Minecraft (not the real game): the player's own screen handler with its 2x2 crafting grid.
package net.minecraft;

import java.util.Arrays;

public class class_1723 extends class_1703 {
	/** 0 the crafting output, 1 to 4 the grid. The stand-in knows no recipes: the output is what is put there. */
	public final class_1799[] crafting = new class_1799[5];

	/** Slots: 0 the output, 1 to 4 the grid, 5 to 8 the armour, 9 to 35 the main inventory, 36 to 44 the hotbar, 45 the offhand. */
	public class_1723(class_1661 inventory) {
		Arrays.fill(crafting, class_1799.field_8037);
		slots.add(new class_1735(crafting, 0) {
			/** Taking the output uses up one of each ingredient. */
			@Override
			public void method_7667(class_1657 player, class_1799 stack) {
				for (int i = 1; i < crafting.length; i++) {
					if (!crafting[i].method_7960()) {
						crafting[i].method_7934(1);
					}
				}
			}
		});
		for (int i = 1; i < crafting.length; i++) {
			slots.add(new class_1735(crafting, i));
		}
		for (int i = 39; i >= 36; i--) {
			slots.add(new class_1735(inventory.items, i));
		}
		for (int i = 9; i < 36; i++) {
			slots.add(new class_1735(inventory.items, i));
		}
		for (int i = 0; i < 9; i++) {
			slots.add(new class_1735(inventory.items, i));
		}
		slots.add(new class_1735(inventory.items, 40));
	}

	/**
	 * The quick move of a shift-click, for the crafting output: it goes into the main inventory when that
	 * has room and a copy of what moved is returned, else the empty stack. Other slots do not move here.
	 */
	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		class_1735 slot = method_7611(index);
		class_1799 stack = slot.method_7677();
		if (index != 0 || stack.method_7960()) {
			return class_1799.field_8037;
		}
		class_1799 original = stack.method_7972();
		if (!player.method_31548().insertMain(stack)) {
			return class_1799.field_8037;
		}
		slot.method_7670(stack, original);
		if (stack.method_7960()) {
			slot.method_53512(class_1799.field_8037);
		} else {
			slot.method_7668();
		}
		slot.method_7667(player, stack);
		return original;
	}
}
