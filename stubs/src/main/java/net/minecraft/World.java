// Stand-in for Minecraft (not the real game): the client's world, with blocks, block entities and dropped
// items. The mods never name its type, so the stand-in names it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {
	public static final class_1799.Item OAK_SIGN = new class_1799.Item("minecraft:oak_sign", 16);
	/** Each block as the item it is made from. */
	public final Map<class_2338, class_1799.Item> blocks = new HashMap<>();
	public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	public final List<class_1799> droppedItems = new ArrayList<>();

	/** A sign with text stands right in front of the player's start. */
	public World() {
		placeSign(new class_2338(0, 64, 1)).method_49843(true).lines = new String[] {"Hello", "from the", "stand-in", "world"};
	}

	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	public class_2625 placeSign(class_2338 pos) {
		class_2625 sign = new class_2625(pos);
		blocks.put(pos, OAK_SIGN);
		blockEntities.put(pos, sign);
		return sign;
	}

	/** The player looks towards +z: the block right in front, else a miss. */
	class_239 target(class_1657 player) {
		class_2338 pos = new class_2338(player.method_31477(), (int) Math.floor(player.y), player.method_31479() + 1);
		return blocks.containsKey(pos) ? new class_3965(pos) : new class_239();
	}
}
