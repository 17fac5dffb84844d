package com.belnezo.mixin;

import com.belnezo.BetterPileChartClient;

import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_340;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin für DebugHud, um die F3-Text-Zeilen zu unterdrücken.
 * 
 * Wir unterdrücken:
 * 1. drawText() - die Methode die die Textzeilen rendert
 * 2. shouldShowRenderingChart() - wird im Charts- oder Edit-Modus auf true gezwungen
 */
@Mixin(class_340.class)
public class DebugHudMixin {

    /**
     * Cancelling at HEAD skips method_51745 entirely while either mode is on, so no entry list is
     * drawn.
     */
    @Inject(method = "method_51745", at = @At("HEAD"), cancellable = true)
    private void onDrawText(class_332 context, List<String> entries, boolean alignRight, CallbackInfo ci) {
        // Unterdruecke Text-Zeilen wenn wir im Charts-Modus sind
        if (BetterPileChartClient.isPieChartOnlyMode() || BetterPileChartClient.isEditingPieChart()) {
            ci.cancel();
        }
    }

    /**
     * Überschreibt shouldShowRenderingChart(), damit das Chart im Charts- oder
     * Edit-Modus angezeigt wird.
     */
    @Inject(method = "method_53537", at = @At("HEAD"), cancellable = true)
    private void onShouldShowRenderingChart(CallbackInfoReturnable<Boolean> cir) {
        // Im Charts-Modus oder Edit-Modus: zeige das Chart (damit unser Pie Chart gerendert wird)
        if (BetterPileChartClient.isPieChartOnlyMode() || BetterPileChartClient.isEditingPieChart()) {
            // Only ever forces true. Outside both modes the original method runs and decides as
            // before.
            cir.setReturnValue(true);
        }
    }
}
