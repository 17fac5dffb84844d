/*
 * Exposes class_7743's method_45662 under a prefixed name so mixin code can call it on a screen
 * cast to this interface.
 */
package com.belnezo.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_7743;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_7743.class)
public interface AbstractSignEditScreenAccessor {
   @Invoker("method_45662")
   void simpleSign$finishEditing();
}
