/*
 * These tests shift-click the output of the 2x2 crafting grid and check where the 8 sticks go.
 * When the main inventory is full and the offhand already holds sticks, the offhand is filled to
 * its stack limit and the rest is dropped in the world. When a main slot is free or the offhand
 * holds another item, the offhand is left unchanged. `shiftClickOutput` rebuilds the inventory,
 * the offhand, the grid and the dropped list on each call, so the shared static state carries
 * nothing from one case to the next.
 */
package com.belnezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A shift-click on the 2x2 crafting output of the player's own screen handler. */
class Shift2offhandTest {
	/**
	 * 64 is the stack limit the overflow below is counted against.
	 */
	private static final class_1799.Item STICK = new class_1799.Item("minecraft:stick", 64);
	private static final class_1799.Item DIRT = new class_1799.Item("minecraft:dirt", 64);
	private static class_310 client;
	private static class_746 player;
	private static class_1661 inventory;
	private static class_1723 handler;

	@BeforeAll
	static void start() throws Exception {
		client = new class_310();
		player = client.field_1724;
		inventory = player.method_31548();
		handler = player.screenHandler;
	}

	/** The main inventory full of dirt (or with one slot free), this offhand, 8 sticks crafted from one plank. */
	private static void shiftClickOutput(class_1799 offhand, boolean mainFull) {
		// Slots 0 to 35 are the main inventory, all filled with full dirt stacks, and slot 40
		// holds the offhand.
		for (int i = 0; i < 36; i++) {
			inventory.items[i] = new class_1799(DIRT, 64);
		}
		if (!mainFull) {
			// Emptying slot 20 leaves exactly one free main slot.
			inventory.items[20] = class_1799.field_8037;
		}
		inventory.items[40] = offhand;
		// Slot 0 of the grid holds the output and slot 1 holds the single plank it is made from.
		handler.crafting[0] = new class_1799(STICK, 8);
		handler.crafting[1] = new class_1799(new class_1799.Item("minecraft:oak_planks", 64), 1);
		// Clearing the dropped list means the assertions see only this click's drops.
		client.field_1687.droppedItems.clear();
		handler.shiftClick(player, 0);
	}

	@Test
	void fullInventoryFillsTheMatchingOffhandStackAndDropsTheRest() {
		shiftClickOutput(new class_1799(STICK, 60), true);
		// 60 + 8 = 68 goes over 64, so 4 sticks fill the offhand and 4 are dropped.
		assertEquals("64 minecraft:stick", inventory.method_5438(40).toString());
		assertEquals("[4 minecraft:stick]", client.field_1687.droppedItems.toString());
		// Both the output and the plank are emptied, so the craft was used up.
		assertTrue(handler.crafting[0].method_7960());
		assertTrue(handler.crafting[1].method_7960());
	}

	@Test
	void roomInTheMainInventoryOrAnotherOffhandItemLeavesTheOffhandAlone() {
		shiftClickOutput(new class_1799(STICK, 60), false);
		assertEquals("8 minecraft:stick", inventory.method_5438(20).toString());
		assertEquals("60 minecraft:stick", inventory.method_5438(40).toString());

		// Dirt in the offhand does not match sticks, so the output keeps its 8 sticks and nothing
		// is dropped.
		shiftClickOutput(new class_1799(DIRT, 60), true);
		assertEquals("8 minecraft:stick", handler.crafting[0].toString());
		assertEquals("60 minecraft:dirt", inventory.method_5438(40).toString());
		assertEquals(List.of(), client.field_1687.droppedItems);
	}
}
