// Stand-in for Minecraft (not the real game): a screen handler, a list of slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	protected final List<class_1735> slots = new ArrayList<>();

	public class_1735 method_7611(int index) {
		return slots.get(index);
	}

	public abstract class_1799 method_7601(class_1657 player, int index);

	/** A shift-click on a slot, as the game's slot click does it: quick moves while the slot holds what moved. */
	public void shiftClick(class_1657 player, int index) {
		class_1799 moved = method_7601(player, index);
		while (!moved.method_7960() && class_1799.method_31577(method_7611(index).method_7677(), moved)) {
			moved = method_7601(player, index);
		}
	}
}
