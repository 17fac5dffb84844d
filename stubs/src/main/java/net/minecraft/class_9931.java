// Stand-in for Minecraft (not the real game): the profiler's pie chart.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_9931 {
	/** The tick times, in nanoseconds, that the profiler took while it ran. */
	public final List<Long> data = new ArrayList<>();

	/** Adds the chart centred 115 px from the right edge and 150 px from the bottom, 105 px each way. */
	public void method_61986(class_332 context) {
		int x = context.method_51421() - 115;
		int y = context.method_51443() - 150;
		context.method_70858(data, x - 105, y - 105, x + 105, y + 105);
	}
}
