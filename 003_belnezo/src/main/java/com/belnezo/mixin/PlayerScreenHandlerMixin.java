/*
 * Extends method_7601 of class_1723 at its return: for slot index 0 only, and only when the
 * original result has method_7960 true, the slot's stack is merged into inventory index 40. The
 * helper declines whenever a scan of indices 0 to 35 finds room, so index 40 is used only when
 * that scan finds none. After a merge, any remainder goes to method_7328, the slot callbacks run,
 * and the pre-merge copy becomes the return value if the count changed.
 */
package com.belnezo.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1723.class)
public abstract class PlayerScreenHandlerMixin {
	@Inject(method = "method_7601", at = @At("RETURN"), cancellable = true)
	private void shift2offhand$quickMove2x2Fallback(
			class_1657 player, int slotIndex, CallbackInfoReturnable<class_1799> cir) {
		if (slotIndex != 0) {
			return;
		}

		if (!cir.getReturnValue().method_7960()) {
			// Vanilla already moved something, don't interfere.
			return;
		}

		class_1735 output = ((ScreenHandlerAccessorMixin) this).shift2offhand$callGetSlot(0);
		if (output == null || !output.method_7681()) {
			return;
		}

		class_1799 outputStack = output.method_7677();
		// Copied before the merge changes outputStack in place, so it can serve as the reference
		// for method_7670 and as the returned value.
		class_1799 original = outputStack.method_7972();
		if (original.method_7960()) {
			return;
		}

		if (!shift2offhand$tryMergeIntoOffhand(player, outputStack)) {
			return;
		}

		// The unmerged remainder is passed as a copy to method_7328, then method_7939(0) is
		// applied to the slot's stack.
		if (!outputStack.method_7960()) {
			player.method_7328(outputStack.method_7972(), false);
			outputStack.method_7939(0);
		}

		output.method_7670(outputStack, original);

		if (outputStack.method_7960()) {
			output.method_53512(class_1799.field_8037);
		} else {
			output.method_7668();
		}

		if (outputStack.method_7947() == original.method_7947()) {
			return;
		}

		output.method_7667(player, outputStack);
		cir.setReturnValue(original);
	}

	/**
	 * Check if vanilla could move the stack to any main inventory slot (0-35).
	 */
	@Unique
	private static boolean shift2offhand$canMoveIntoMainInventory(class_1661 inv, class_1799 crafted) {
		// Returns true at the first index whose stack has method_7960 true, or is method_7946,
		// matches per method_31577 and sits below method_7914; returns false only after all 36
		// indices fail.
		for (int i = 0; i < 36; i++) {
			class_1799 slotStack = inv.method_5438(i);
			if (slotStack.method_7960()) {
				return true;
			}
			if (slotStack.method_7946() && class_1799.method_31577(slotStack, crafted)) {
				if (slotStack.method_7947() < slotStack.method_7914()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Try to merge the crafted stack into the offhand (slot 40).
	 */
	@Unique
	private static boolean shift2offhand$tryMergeIntoOffhand(class_1657 player, class_1799 crafted) {
		if (crafted.method_7960() || !crafted.method_7946()) {
			return false;
		}

		class_1661 inv = player.method_31548();
		
		// First check if it can fit in main inventory - if so, let vanilla handle it
		if (shift2offhand$canMoveIntoMainInventory(inv, crafted)) {
			return false;
		}
		
		// Check offhand slot (40)
		class_1799 offhandStack = inv.method_5438(40);
		
		// Only proceed if offhand has matching stackable item
		if (offhandStack.method_7960() || !offhandStack.method_7946()) {
			return false;
		}
		
		if (!class_1799.method_31577(offhandStack, crafted)) {
			return false;
		}

		// Example: method_7914 of 16 and method_7947 of 10 give space 6; a crafted method_7947 of
		// 8 moves 6, leaving 2.
		int space = offhandStack.method_7914() - offhandStack.method_7947();
		if (space <= 0) {
			return false;
		}

		int toMove = Math.min(space, crafted.method_7947());
		offhandStack.method_7933(toMove);
		crafted.method_7934(toMove);
		
		return toMove > 0;
	}
}
