// Stand-in for Minecraft (not the real game): the F3 debug screen, two columns of text and the profiler chart.
package net.minecraft;

import java.util.List;

public class class_340 {
	private final class_310 client;
	public final class_9931 chart = new class_9931();
	private boolean showChart;
	/** The chart entry last chosen with a digit key; -1 for none. */
	public int chartEntry = -1;

	class_340(class_310 client) {
		this.client = client;
	}

	public boolean method_53536() {
		return client.field_61504.method_72776();
	}

	public boolean method_53537() {
		return showChart;
	}

	/** Clears the data the chart shows. */
	public void method_53545() {
		chart.data.clear();
	}

	/** Shift + F3: shows or hides the chart; the profiler runs while it is shown. */
	void toggleChart() {
		showChart = !showChart;
		if (showChart) {
			client.field_22225.method_24335();
		} else {
			client.field_22225.method_24334();
		}
	}

	void render(class_332 context) {
		class_1657 player = client.field_1724;
		method_51745(context, List.of("Minecraft (stand-in)", "XYZ: " + player.x + " / " + player.y + " / " + player.z,
				"Chunk: " + (player.method_31477() >> 4) + " " + (player.method_31479() >> 4)), false);
		method_51745(context, List.of("Java " + Runtime.version().feature(),
				"Profiler: " + (client.field_22225.method_24333() ? "on" : "off")), true);
		if (method_53537()) {
			chart.method_61986(context);
		}
	}

	/** Draws one column of lines at the left or the right edge. */
	public void method_51745(class_332 context, List<String> lines, boolean right) {
		for (int i = 0; i < lines.size(); i++) {
			int x = right ? context.method_51421() - 2 - client.field_1772.method_1727(lines.get(i)) : 2;
			context.method_51433(client.field_1772, lines.get(i), x, 2 + 9 * i, 0xFFE0E0E0, false);
		}
	}
}
