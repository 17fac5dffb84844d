// Stand-in for Minecraft (not the real game): the tick-time profiler, on or off, counting its sessions.
package net.minecraft;

public class class_4757 {
	private boolean active;
	public int sessions;

	public boolean method_24333() {
		return active;
	}

	public void method_24334() {
		active = false;
	}

	/** Starts a new session. */
	public void method_24335() {
		active = true;
		sessions++;
	}
}
