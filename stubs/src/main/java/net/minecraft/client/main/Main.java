// Stand-in for Minecraft's start (not the real game): creates the client and runs it until its window is closed.
package net.minecraft.client.main;

import net.minecraft.class_310;

public class Main {
	public static void main(String[] args) throws Exception {
		new class_310().run();
	}
}
