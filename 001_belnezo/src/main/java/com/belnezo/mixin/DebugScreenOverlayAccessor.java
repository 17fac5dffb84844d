package com.belnezo.mixin;

import net.minecraft.client.gui.components.DebugScreenOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin generates both bodies; cast a DebugScreenOverlay to this interface to call them.
 */
@Mixin(DebugScreenOverlay.class)
public interface DebugScreenOverlayAccessor {
    @Accessor("renderProfilerChart") // This targets the field in the original class
    boolean getRenderProfilerChart();

    @Accessor("renderProfilerChart") // This targets the field in the original class
    void setRenderProfilerChart(boolean showProfilerChart);
}
