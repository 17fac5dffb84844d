/*
 * Moves and resizes the pie chart drawn by method_61986, using the offset and scale held in
 * ModConfig. The two redirects add the configured offsets to the screen width and height that the
 * method reads, so the whole chart shifts by that many pixels. The HEAD injection pushes a matrix
 * and, when the scale is not 1, scales about a pivot point; the RETURN injection pops that matrix
 * again. The profiler chart call is redirected so that its rectangle corners are scaled about the
 * same pivot.
 */
package com.belnezo.mixin;

import com.belnezo.config.ModConfig;

import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_9931;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_9931.class)
public class PieChartMixin {

    @Redirect(method = "method_61986", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_51421()I"))
    private int modifyWidth(class_332 context) {
        // The int cast truncates the offset toward zero, so 12.7 becomes 12 and -12.7 becomes -12.
        return context.method_51421() + (int) ModConfig.get().pieChartOffsetX;
    }

    @Redirect(method = "method_61986", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_51443()I"))
    private int modifyHeight(class_332 context) {
        return context.method_51443() + (int) ModConfig.get().pieChartOffsetY;
    }
    /**
     * Vor dem Rendern: Skalierungs-Transformation um den Chart-Mittelpunkt.
     *
     * Skalierung erfolgt um den verschobenen Mittelpunkt des Charts,
     * damit das Chart beim Skalieren/Verschieben stabil bleibt.
     */
    @Inject(method = "method_61986", at = @At("HEAD"))
    private void beforeRender(class_332 context, CallbackInfo ci) {
        ModConfig cfg = ModConfig.get();
        float scale = cfg.pieChartScale;

        // This push must stay paired with the pop in afterRender, or the matrix stack is left
        // unbalanced.
        context.method_51448().pushMatrix();

        // The pivot is the screen width or height plus the offset, minus 115 or 150. The same
        // formula appears in redirectAddProfilerChart, so both must be changed together.
        if (scale != 1.0f) {
            // Pivot = Chart-Mittelpunkt inklusive Offset
            float pivotX = context.method_51421() + cfg.pieChartOffsetX - 115;
            float pivotY = context.method_51443() + cfg.pieChartOffsetY - 150;

            // Translate, scale, then translate back maps each point p to pivot + (p - pivot) *
            // scale, which keeps the pivot fixed.
            context.method_51448().translate(pivotX, pivotY);
            context.method_51448().scale(scale, scale);
            context.method_51448().translate(-pivotX, -pivotY);
        }
    }

    @Inject(method = "method_61986", at = @At("RETURN"))
    private void afterRender(class_332 context, CallbackInfo ci) {
        context.method_51448().popMatrix();
    }

    /**
     * Skaliert die Koordinaten des Profiler-Charts um den Chart-Mittelpunkt.
     */
    @Redirect(method = "method_61986", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_70858(Ljava/util/List;IIII)V"))
    private void redirectAddProfilerChart(class_332 context, List list, int x1, int y1, int x2, int y2) {
        ModConfig cfg = ModConfig.get();
        float scale = cfg.pieChartScale;
        if (scale != 1.0f) {
            float pivotX = context.method_51421() + cfg.pieChartOffsetX - 115;
            float pivotY = context.method_51443() + cfg.pieChartOffsetY - 150;

            // Applies the same mapping to the numbers directly. For example, with pivotX 100 and
            // scale 2, an x1 of 110 becomes 120, and the int cast then truncates the result.
            x1 = (int)(pivotX + (x1 - pivotX) * scale);
            y1 = (int)(pivotY + (y1 - pivotY) * scale);
            x2 = (int)(pivotX + (x2 - pivotX) * scale);
            y2 = (int)(pivotY + (y2 - pivotY) * scale);
        }
        context.method_70858(list, x1, y1, x2, y2);
    }
}
