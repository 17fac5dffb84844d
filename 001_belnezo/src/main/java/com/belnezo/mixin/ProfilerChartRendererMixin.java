/*
 * At the start of method_70910, multiplies the matrix stack it is given by the configured pie
 * chart scale on all three axes, and does nothing when the scale is exactly 1.
 */
package com.belnezo.mixin;

import com.belnezo.config.ModConfig;

import net.minecraft.class_11236;
import net.minecraft.class_11253;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_11236.class)
public class ProfilerChartRendererMixin {

    /**
     * Skaliert den Kreis basierend auf der Config.
     */
    @Inject(method = "method_70910", at = @At("HEAD"))
    private void scaleCircle(class_11253 piestate, class_4587 matrixStack, CallbackInfo ci) {
        float scale = ModConfig.get().pieChartScale;
        if (scale != 1.0f) {
            // The scaling is uniform and acts on the caller's stack; no push or pop happens here.
            matrixStack.method_22905(scale, scale, scale);
        }
    }
}
