// Stand-in for Minecraft (not the real game): the renderer of the profiler chart; the stand-in renders nothing.
package net.minecraft;

public class class_11236 {
	public void method_70910(class_11253 state, class_4587 matrices) {
	}
}
