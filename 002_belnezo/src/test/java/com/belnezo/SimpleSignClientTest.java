/*
 * These tests cover copying sign text. Shift+middle click on the sign in front of the player
 * copies its lines into `SignClipboard`, and a middle click into air clears them. In creative mode
 * the click is left to the game, and a sign placed by right click while lines are copied takes
 * those lines and its editor does not stay open. `start` builds the client, player and input once,
 * and `reset` closes any screen, clears the copied lines, turns creative off and moves the player
 * back in front of the sign.
 */
package com.belnezo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.KeyEvent;

import net.fabricmc.loader.impl.Input;
import net.minecraft.World;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2625;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_7743;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The start world has a sign with text right in front of the player. */
class SimpleSignClientTest {
	/**
	 * These are the lines World's constructor gives the sign at (0, 64, 1).
	 */
	private static final String[] SIGN_LINES = {"Hello", "from the", "stand-in", "world"};
	private static class_310 client;
	private static class_746 player;
	private static Input input;

	@BeforeAll
	static void start() throws Exception {
		client = new class_310();
		player = client.field_1724;
		input = new Input(client.method_22683().method_4490());
		input.moveTo(100, 100);
		client.tick();
	}

	@BeforeEach
	void reset() {
		client.method_1507(null);
		SignClipboard.clear();
		player.method_31549().field_7477 = false;
		// z 0.5 floors to 0, so the targeted block is at z 1, where the sign stands.
		player.z = 0.5;
		// Clearing the message lets the tests check, by null, that a click sent nothing.
		player.lastMessage = null;
		client.tick();
	}

	/** The middle button, and Shift when asked, held for one tick. */
	private static void middleClick(boolean shift) {
		if (shift) {
			input.press(KeyEvent.VK_SHIFT);
		}
		input.pressButton(GLFW.GLFW_MOUSE_BUTTON_MIDDLE);
		client.tick();
		input.releaseButton(GLFW.GLFW_MOUSE_BUTTON_MIDDLE);
		if (shift) {
			input.release(KeyEvent.VK_SHIFT);
		}
		client.tick();
	}

	private static void rightClick() {
		input.pressButton(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
		input.releaseButton(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
	}

	@Test
	void shiftMiddleClickOnASignCopiesItsLines() {
		// Without Shift, nothing is copied.
		middleClick(false);
		assertNull(SignClipboard.getLinesOrNull());

		middleClick(true);
		assertArrayEquals(SIGN_LINES, SignClipboard.getLinesOrNull());
		assertEquals("Sign-Text kopiert.", player.lastMessage);

		// Another block does nothing
		client.field_1687.blocks.put(new class_2338(0, 64, 3), new class_1799.Item("minecraft:stone", 64));
		// z 2.5 floors to 2, so the target becomes the stone at z 3.
		player.z = 2.5;
		player.lastMessage = null;
		middleClick(true);
		assertNull(player.lastMessage);
		assertArrayEquals(SIGN_LINES, SignClipboard.getLinesOrNull());
	}

	@Test
	void middleClickIntoAirClearsTheCopiedLines() {
		middleClick(true);
		// z 5.5 targets (0, 64, 6), where there is no block, so the click is a miss.
		player.z = 5.5;
		middleClick(false);
		assertNull(SignClipboard.getLinesOrNull());
		assertEquals("Sign-Text gelöscht.", player.lastMessage);
	}

	@Test
	void middleClickInCreativeIsTheGamesItemPick() {
		player.method_31549().field_7477 = true;
		middleClick(true);
		class_1661 inventory = player.method_31548();
		// The game's pick puts an oak sign in the selected slot, and nothing is copied.
		assertEquals(World.OAK_SIGN, inventory.method_5438(inventory.selectedSlot).item);
		assertNull(SignClipboard.getLinesOrNull());
	}

	@Test
	void newSignGetsTheCopiedLinesAndItsEditorCloses() {
		middleClick(true);
		rightClick();
		// The new sign is at (0, 65, 1), above the start sign, and index 2 is its third line.
		class_2625 placed = (class_2625) client.field_1687.method_8321(new class_2338(0, 65, 1));
		assertNull(client.field_1755);
		assertEquals("stand-in", placed.method_49843(true).method_49859(2, false).getString());

		// With nothing copied the editor opens as usual
		SignClipboard.clear();
		// Removing the block entity lets the next right click place a fresh sign there.
		client.field_1687.blockEntities.remove(new class_2338(0, 65, 1));
		rightClick();
		assertInstanceOf(class_7743.class, client.field_1755);
		assertEquals("", ((class_2625) client.field_1687.method_8321(new class_2338(0, 65, 1))).method_49843(true).method_49859(2, false).getString());
	}
}
