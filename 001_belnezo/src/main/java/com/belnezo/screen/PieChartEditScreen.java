/*
 * A screen that does not pause the game and lets the user move and resize the pie chart by editing
 * the shared ModConfig instance in place. A left press starts a drag, each drag event adds the
 * mouse movement to the offsets, and a left release ends the drag. A right click resets the offset
 * and scale, and the scroll wheel changes the scale. The chart mixins call ModConfig.get() every
 * time they draw, so changes show at once, but they are written to disk only in method_25419,
 * which also clears the editing flag in BetterPileChartClient.
 */
package com.belnezo.screen;

import com.belnezo.BetterPileChartClient;
import com.belnezo.config.ModConfig;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class PieChartEditScreen extends class_437 {

    /**
     * Only a left press on this screen sets this flag and a left release clears it, so drag events
     * without such a press go to the superclass.
     */
    private boolean dragging = false;
    private float initialOffsetX;
    private float initialOffsetY;
    private float initialScale;

    public PieChartEditScreen() {
        super(class_2561.method_43470("Pie Chart Editor"));
        ModConfig cfg = ModConfig.get();
        this.initialOffsetX = cfg.pieChartOffsetX;
        this.initialOffsetY = cfg.pieChartOffsetY;
        this.initialScale = cfg.pieChartScale;
    }

    @Override
    public boolean method_25421() {
        return false; // Spiel nicht pausieren
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Leiste oben mit Infos
        ModConfig cfg = ModConfig.get();
        int sw = context.method_51421();

        // Instruktionen
        String[] lines = {
            "§e[Pie Chart Editor]",
            "§7LMB + Drag: Verschieben",
            "§7Scrollrad: Größe ändern",
            "§7Rechtsklick: Zurücksetzen",
            "§7ESC: Speichern & Schließen"
        };

        // Each line is centred with (screen width - text width) / 2, and lines are 11 pixels apart
        // starting at y = 10. After the five lines y is 65, so the value line is drawn at 70.
        int y = 10;
        for (String line : lines) {
            int w = this.field_22793.method_1727(line);
            context.method_51433(this.field_22793, line, (sw - w) / 2, y, -1, true);
            y += 11;
        }

        // Aktuelle Werte
        String values = String.format("§bOffset: %.0f, %.0f  |  Scale: %.0f%%", 
            cfg.pieChartOffsetX, cfg.pieChartOffsetY, cfg.pieChartScale * 100);
        int vw = this.field_22793.method_1727(values);
        context.method_51433(this.field_22793, values, (sw - vw) / 2, y + 5, -1, true);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean unknown) { // method_25402 is mouseClicked
        // Button 0 is handled as the left button and 1 as the right; any other button goes to the
        // superclass.
        if (click.method_74245() == 0) { // LMB
            this.dragging = true;
            return true;
        } else if (click.method_74245() == 1) { // RMB
            ModConfig cfg = ModConfig.get();
            // The reset changes only the config in memory; it reaches the file when the screen
            // closes.
            cfg.pieChartOffsetX = 0;
            cfg.pieChartOffsetY = 0;
            cfg.pieChartScale = 1.0f;
            if (this.field_22787 != null && this.field_22787.field_1724 != null) {
                this.field_22787.field_1724.method_7353(class_2561.method_43470("§9[Better Pie Chart]§r Position §eZURÜCKGESETZT"), true);
            }
            return true;
        }
        return super.method_25402(click, unknown);
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) { // method_25403 is mouseDragged
        if (this.dragging && click.method_74245() == 0) {
            ModConfig cfg = ModConfig.get();
            // The drag deltas are added straight onto the offsets, so dragging 10 to the right and
            // 5 down raises offsetX by 10 and offsetY by 5.
            cfg.pieChartOffsetX += (float) offsetX;
            cfg.pieChartOffsetY += (float) offsetY;
            return true;
        }
        return super.method_25403(click, offsetX, offsetY);
    }

    @Override
    public boolean method_25406(class_11909 click) { // method_25406 is mouseReleased
        if (click.method_74245() == 0) {
            this.dragging = false;
        }
        return super.method_25406(click);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) { // method_25401 is mouseScrolled
        ModConfig cfg = ModConfig.get();
        // Each scroll step of 1.0 changes the scale by 0.1, and the result is clamped to the range
        // 0.2 to 3.0. For example, one step up from 2.95 gives 3.05, which is stored as 3.0.
        // Horizontal scrolling is ignored and the event is always consumed.
        cfg.pieChartScale += (float) vertical * 0.1f;
        cfg.pieChartScale = Math.max(0.2f, Math.min(3.0f, cfg.pieChartScale));
        return true;
    }

    @Override
    public void method_25419() { // method_25419 is close()
        // The save runs before the chat message is built, so the message shows the same values
        // that were just written.
        ModConfig.get().save();
        BetterPileChartClient.setEditingPieChart(false);

        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            ModConfig cfg = ModConfig.get();
            this.field_22787.field_1724.method_7353(
                class_2561.method_43470(String.format("§9[Better Pie Chart]§r Position gespeichert (%.0f, %.0f | %.0f%%)", 
                    cfg.pieChartOffsetX, cfg.pieChartOffsetY, cfg.pieChartScale * 100)), true);
        }
        super.method_25419();
    }
}
