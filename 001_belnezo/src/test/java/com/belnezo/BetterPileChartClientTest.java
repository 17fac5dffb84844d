/*
 * These tests drive one shared client through `input`, which presses keys and mouse buttons and
 * scrolls. After each action they tick the client and check the lock state, the profiler's session
 * count, the chart data, the player's last message and the lines recorded in `client.frame.drawn`.
 * `start` builds the shared objects once, after writing key bindings to options.txt. `reset`
 * returns that shared state to a fixed baseline before each test, so the tests can run in any
 * order.
 */
package com.belnezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnezo.config.ModConfig;
import com.belnezo.lock.ChartLockManager;
import com.belnezo.mixin.MinecraftClientAccessor;
import com.belnezo.screen.PieChartEditScreen;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.Input;
import net.minecraft.class_310;
import net.minecraft.class_340;
import net.minecraft.class_4757;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The mod's keys are bound in options.txt, as a user binds them. */
class BetterPileChartClientTest {
	/**
	 * Each test starts without this file, and the editor test reads the saved offset and scale
	 * back from it.
	 */
	private static final Path CONFIG = Path.of("config/better-pilechart.json");
	private static class_310 client;
	private static class_340 debug;
	private static class_4757 profiler;
	private static Input input;

	@BeforeAll
	static void start() throws Exception {
		// This file is written before the client is constructed, because the load test shows that
		// key bindings are read from options.txt when a client is built. Each line binds one of
		// the mod's four keys to a letter.
		Files.writeString(Path.of("options.txt"), "key_key.better-pilechart.lock:key.keyboard.l\nkey_key.better-pilechart.reset:key.keyboard.r\n"
				+ "key_key.better-pilechart.toggle-piechart:key.keyboard.p\nkey_key.better-pilechart.edit-piechart:key.keyboard.e\n");
		client = new class_310();
		debug = client.method_53526();
		profiler = ((MinecraftClientAccessor) client).getTickTimeTracker();
		// The value from `method_22683().method_4490()` is handed to Input so that its events
		// reach this client.
		input = new Input(client.method_22683().method_4490());
		// The cursor starts at a known place, so the editor test's drags have fixed starting
		// points.
		input.moveTo(100, 100);
		client.tick();
	}

	/** No screen, F3 closed, chart hidden, profiler off, unlocked, the default config. */
	@BeforeEach
	void reset() throws Exception {
		if (client.field_1755 != null) {
			client.field_1755.method_25419();
		}
		// The tests later read this value through `method_72776`. The P key, the E key and F3
		// change it.
		client.field_61504.method_72770(false);
		client.tick();
		// Shift+F3 flips the chart, so it is pressed only when `method_53537` reports the chart as
		// shown. Pressing it otherwise would turn the chart on.
		if (debug.method_53537()) {
			toggleChart();
		}
		profiler.method_24334();
		ChartLockManager.reset();
		// The file is deleted before `reload`, otherwise the offset or scale saved by an earlier
		// test would be read again.
		Files.deleteIfExists(CONFIG);
		ModConfig.reload();
	}

	private static void toggleChart() {
		// Shift is released right after F3, so later keys in the test are not shifted.
		input.press(KeyEvent.VK_SHIFT);
		input.key(KeyEvent.VK_F3);
		input.release(KeyEvent.VK_SHIFT);
	}

	/**
	 * This matches a whole recorded line exactly, not a part of one.
	 */
	private static boolean drawn(String line) {
		return client.frame.drawn.contains(line);
	}

	@Test
	void lockKeyWithF3OpenTogglesTheLockOutsideTheCooldown() throws Exception {
		input.key(KeyEvent.VK_F3);
		input.key(KeyEvent.VK_L);
		client.tick();
		assertTrue(ChartLockManager.isLocked());
		assertTrue(client.field_1724.lastMessage.contains("Chart §6LOCKED"));

		// This press comes within `toggleCooldownMs` of the first one, so it is ignored and the
		// chart stays locked.
		input.key(KeyEvent.VK_L);
		client.tick();
		assertTrue(ChartLockManager.isLocked());

		// Sleeping the full cooldown lets the next press toggle again.
		Thread.sleep(ModConfig.get().toggleCooldownMs);
		input.key(KeyEvent.VK_L);
		client.tick();
		assertFalse(ChartLockManager.isLocked());
		assertTrue(client.field_1724.lastMessage.contains("Chart §aUNLOCKED"));
	}

	@Test
	void digitKeysWhileLockedChooseTheHotbarSlotNotTheChartEntry() {
		input.key(KeyEvent.VK_F3);
		toggleChart();
		// With F3 open and the chart shown, digit 4 picks chart entry 4 and the hotbar stays at
		// slot 0.
		input.key(KeyEvent.VK_4);
		client.tick();
		assertEquals(4, debug.chartEntry);
		assertEquals(0, client.field_1724.method_31548().selectedSlot);

		ChartLockManager.setLocked(true);
		// While locked, digit 3 selects slot index 2 because slots count from 0, and the chart
		// entry stays at 4.
		input.key(KeyEvent.VK_3);
		client.tick();
		assertEquals(2, client.field_1724.method_31548().selectedSlot);
		assertEquals(4, debug.chartEntry);

		// Other keys still reach the game
		input.key(KeyEvent.VK_F3);
		assertFalse(client.field_61504.method_72776());

		// With a screen open the key is left to the screen
		input.key(KeyEvent.VK_E);
		client.tick();
		input.key(KeyEvent.VK_5);
		client.tick();
		assertEquals(2, client.field_1724.method_31548().selectedSlot);
	}

	@Test
	void resetKeyWithF3OpenRestartsTheProfilerAndClearsTheChart() {
		input.key(KeyEvent.VK_F3);
		toggleChart();
		// Two ticks give the chart data, so the reset below has something to clear.
		client.tick();
		client.tick();
		int sessions = profiler.sessions;
		assertFalse(debug.chart.data.isEmpty());

		// R adds exactly one profiler session and empties the chart data.
		input.key(KeyEvent.VK_R);
		client.tick();
		assertEquals(sessions + 1, profiler.sessions);
		assertTrue(debug.chart.data.isEmpty());
		assertTrue(client.field_1724.lastMessage.contains("Profiler §eRESET"));
	}

	@Test
	void movingIntoAnotherChunkResetsTheProfilerAndTheLock() {
		toggleChart();
		ModConfig.get().resetLockOnChunkChange = true;
		ChartLockManager.setLocked(true);
		int sessions = profiler.sessions;

		// x goes from 0.5 to 16.5, so the block x crosses from 15 to 16 and the chunk changes from
		// 0 to 1. The later +1 step lands on 17.5, which stays in chunk 1.
		client.field_1724.x += 16;
		client.tick();
		assertEquals(sessions + 1, profiler.sessions);
		assertFalse(ChartLockManager.isLocked());

		// Within the same chunk nothing is reset
		ChartLockManager.setLocked(true);
		client.field_1724.x += 1;
		client.tick();
		assertEquals(sessions + 1, profiler.sessions);
		assertTrue(ChartLockManager.isLocked());
	}

	@Test
	void pieChartOnlyKeyShowsTheChartAlone() {
		input.key(KeyEvent.VK_P);
		client.tick();
		assertTrue(client.field_61504.method_72776());
		assertTrue(profiler.method_24333());
		// Only the chart is drawn: there is a "chart " line but no coordinate line containing
		// "XYZ:".
		assertTrue(client.frame.drawn.stream().anyMatch(line -> line.startsWith("chart ")));
		assertFalse(client.frame.drawn.stream().anyMatch(line -> line.contains("XYZ:")));

		input.key(KeyEvent.VK_P);
		client.tick();
		assertFalse(BetterPileChartClient.isPieChartOnlyMode());
		assertFalse(client.field_61504.method_72776());

		// Closing F3 ends the mode too
		input.key(KeyEvent.VK_P);
		client.tick();
		input.key(KeyEvent.VK_F3);
		client.tick();
		assertFalse(BetterPileChartClient.isPieChartOnlyMode());
	}

	@Test
	void editorMovesScalesResetsAndSaves() throws Exception {
		ModConfig config = ModConfig.get();
		input.key(KeyEvent.VK_E);
		client.tick();
		assertInstanceOf(PieChartEditScreen.class, client.field_1755);
		assertTrue(client.field_61504.method_72776());

		// Pressing at (300, 200) and releasing at (320, 230) moves the offset by (20, 30).
		input.moveTo(300, 200);
		input.pressButton(GLFW.GLFW_MOUSE_BUTTON_LEFT);
		input.moveTo(320, 230);
		input.releaseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT);
		assertEquals(20, config.pieChartOffsetX);
		assertEquals(30, config.pieChartOffsetY);
		// The lambda states the scale expected after scrolling 30 steps up, which is 3.0.
		input.scroll(30, () -> config.pieChartScale == 3.0f);

		// A right click puts the offset back to 0 and the scale back to 1.0.
		input.pressButton(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
		input.releaseButton(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
		assertEquals(0, config.pieChartOffsetX);
		assertEquals(1.0f, config.pieChartScale);

		input.scroll(-1, () -> config.pieChartScale < 1.0f);
		// The press is at (320, 230), where the last drag ended, and the release is at (330, 230).
		// That moves the offset by (10, 0), giving the "(10, 0" in the message, while the one step
		// down gave the 90% scale.
		input.pressButton(GLFW.GLFW_MOUSE_BUTTON_LEFT);
		input.moveTo(330, 230);
		input.releaseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT);
		input.key(KeyEvent.VK_ESCAPE);
		assertNull(client.field_1755);
		assertFalse(client.field_61504.method_72776());
		assertTrue(client.field_1724.lastMessage.contains("Position gespeichert (10, 0 | 90%)"));
		JsonObject saved = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
		assertEquals(10, saved.get("pieChartOffsetX").getAsFloat());
		assertEquals(0.9f, saved.get("pieChartScale").getAsFloat(), 1e-6f);
	}

	@Test
	void chartIsDrawnWithTheSavedOffsetAndScale() {
		ModConfig config = ModConfig.get();
		config.pieChartOffsetX = 10;
		config.pieChartOffsetY = -20;
		// Scale 2 doubles the half-size of 105 to 210. The centre (749, 310) then spans 539 to 959
		// across and 100 to 520 down.
		config.pieChartScale = 2;
		input.key(KeyEvent.VK_F3);
		toggleChart();
		client.tick();
		// Centre (854 - 115 + 10, 480 - 150 - 20), 105 each way, doubled
		assertTrue(drawn("chart 539 100 959 520 scale 2.0"), client.frame.drawn.toString());
	}

	@Test
	void hudShowsTheLockWithF3OpenAndTheDebugOverlayWhenConfigured() {
		String lock = "§c⚿ CHART LOCKED";
		// The lock text is right-aligned: its x is 854 minus the text width minus 10, at y 10.
		String lockLine = "text " + (854 - client.field_1772.method_1727(lock) - 10) + " 10 " + lock;
		ChartLockManager.setLocked(true);
		client.tick();
		// While F3 is closed, neither the lock line nor the debug header is drawn, even though the
		// chart is locked.
		assertFalse(drawn(lockLine));
		assertFalse(drawn("text 5 5 §b[Better Pie Chart Debug]"));

		input.key(KeyEvent.VK_F3);
		// `debugOverlay` is set before the tick, so the same frame already draws the header and
		// the "Lock:" line at y 49.
		ModConfig.get().debugOverlay = true;
		client.tick();
		assertTrue(drawn(lockLine));
		assertTrue(drawn("text 5 5 §b[Better Pie Chart Debug]"));
		assertTrue(drawn("text 5 49 Lock: §6LOCKED"));
	}
}
