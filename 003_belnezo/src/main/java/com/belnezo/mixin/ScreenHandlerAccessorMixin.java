/*
 * Exposes method_7611 of class_1703 as an interface method, which PlayerScreenHandlerMixin calls
 * by casting itself to reach slot 0.
 */
package com.belnezo.mixin;

import net.minecraft.class_1703;
import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1703.class)
public interface ScreenHandlerAccessorMixin {
	@Invoker("method_7611") // getSlot
	class_1735 shift2offhand$callGetSlot(int index);
}
