// Stand-in for Minecraft (not the real game): the profiler chart to draw, its entries and rectangle.
package net.minecraft;

import java.util.List;

public record class_11253(List<?> entries, int x1, int y1, int x2, int y2) {
}
