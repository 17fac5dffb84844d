/*
 * Runs after method_25426 of class_7743 returns. When SignClipboard holds lines, it fills
 * field_40425 with them and then runs method_45662 and method_25419.
 */
package com.belnezo.mixin.client;

import com.belnezo.SignClipboard;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_7743;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_7743.class)
public class AbstractSignEditScreenMixin {
   @Shadow
   private String[] field_40425;

   /**
    * Injected at TAIL so the prefill overwrites whatever method_25426 set up.
    */
   @Inject(method = "method_25426", at = @At("TAIL"))
   private void simpleSign$prefillFromClipboard(CallbackInfo ci) {
      String[] cached = SignClipboard.getLinesOrNull();
      // The clipboard is not cleared here, so each later editor fills in the same lines until a
      // miss clears it.
      if (cached != null) {
         // Bounded by both lengths, so only the overlapping lines are copied; with four stored
         // lines and four slots, all four are copied.
         for(int i = 0; i < this.field_40425.length && i < cached.length; ++i) {
            this.field_40425[i] = cached[i];
         }

         // Apply the copied lines and close the editor right away
         class_7743 screen = (class_7743)(Object)this;
         ((AbstractSignEditScreenAccessor)screen).simpleSign$finishEditing();
         screen.method_25419();
      }
   }
}
