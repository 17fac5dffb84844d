/*
 * While the client reports pie-chart-only mode or pie-chart editing, debug text lines are
 * suppressed and the profiler chart is reported as shown.
 */
package com.belnezo.mixin;

import com.belnezo.BetterPileChartClient;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.DebugScreenOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DebugScreenOverlay.class)
public class DebugScreenOverlayMixin {

    @Inject(method = "extractLines", at = @At("HEAD"), cancellable = true)
    private void onExtractLines(GuiGraphicsExtractor extractor, List<String> lines, boolean right, CallbackInfo ci) {
        // Cancelling at the head skips the whole body, whichever column the right flag selects.
        if (BetterPileChartClient.isPieChartOnlyMode() || BetterPileChartClient.isEditingPieChart()) {
            ci.cancel();
        }
    }

    @Inject(method = "showProfilerChart", at = @At("HEAD"), cancellable = true)
    private void onShowProfilerChart(CallbackInfoReturnable<Boolean> cir) {
        if (BetterPileChartClient.isPieChartOnlyMode() || BetterPileChartClient.isEditingPieChart()) {
            // Setting a return value also cancels, so the original check never runs; outside these
            // modes it decides as usual.
            cir.setReturnValue(true); 
        }
    }
}
