/*
 * Exposes class_310's method_1511 as simpleSign$doItemPick, which SimpleSignClient calls when
 * field_7477 is set.
 */
package com.belnezo.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public interface MinecraftClientAccessor {
   @Invoker("method_1511")
   void simpleSign$doItemPick();
}
