// Stand-in for Minecraft (not the real game): the client. It opens a real GLFW window, takes key and
// mouse input from it and runs ticks; each frame is recorded in a class_332 instead of being rendered.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.impl.Knot;

import org.lwjgl.glfw.GLFW;

public class class_310 {
	private static final int WIDTH = 854;
	private static final int HEIGHT = 480;
	private static class_310 instance;

	public final Options field_1690 = new Options();
	public final DebugEntries field_61504 = new DebugEntries();
	public final TextRenderer field_1772 = new TextRenderer();
	final class_4757 field_22225 = new class_4757();
	private final Window window = new Window();
	private final class_340 debugHud = new class_340(this);
	public World field_1687 = new World();
	public class_746 field_1724 = new class_746(field_1687);
	public class_437 field_1755;
	public class_239 field_1765;
	/** The last frame drawn. */
	public class_332 frame;
	private long lastTick = System.nanoTime();
	private double mouseX;
	private double mouseY;
	private int heldButton = -1;

	/** Installs the window's input callbacks, calls the mods' entry points, then reads options.txt. */
	public class_310() throws ReflectiveOperationException, IOException {
		instance = this;
		long handle = window.method_4490();
		GLFW.glfwSetKeyCallback(handle, this::onKey);
		GLFW.glfwSetMouseButtonCallback(handle, this::onMouseButton);
		GLFW.glfwSetCursorPosCallback(handle, this::onCursorPos);
		GLFW.glfwSetScrollCallback(handle, (w, horizontal, vertical) -> {
			if (field_1755 != null) {
				field_1755.method_25401(mouseX, mouseY, horizontal, vertical);
			}
		});
		Knot.invokeEntrypoints();
		field_1690.load(Path.of("options.txt"));
	}

	public static class_310 method_1551() {
		return instance;
	}

	/** Twenty ticks a second until the window is closed. */
	public void run() throws InterruptedException {
		while (!GLFW.glfwWindowShouldClose(window.method_4490())) {
			tick();
			Thread.sleep(50);
		}
	}

	/** One tick: input events, the hotbar keys, the profiler, END_CLIENT_TICK, then a frame. */
	public void tick() {
		GLFW.glfwPollEvents();
		for (int i = 0; i < 9; i++) {
			while (field_1690.field_1852[i].method_1436()) {
				field_1724.method_31548().method_61496(i);
			}
		}
		long now = System.nanoTime();
		if (field_22225.method_24333()) {
			debugHud.chart.data.add(now - lastTick);
		}
		lastTick = now;
		field_1765 = field_1687.target(field_1724);
		for (ClientTickEvents.EndTick handler : ClientTickEvents.END_CLIENT_TICK.handlers()) {
			handler.onEndTick(this);
		}
		class_332 context = new class_332(WIDTH, HEIGHT);
		if (field_61504.method_72776()) {
			debugHud.render(context);
		}
		for (HudRenderCallback callback : HudRenderCallback.EVENT.handlers()) {
			callback.onHudRender(context, 1.0f);
		}
		if (field_1755 != null) {
			field_1755.method_25394(context, (int) mouseX, (int) mouseY, 1.0f);
		}
		frame = context;
	}

	/**
	 * Escape goes to the open screen. Without one: F3 shows the debug screen, Shift + F3 its profiler
	 * chart; digits choose a chart entry while both are shown; other keys press their key bindings.
	 */
	private void onKey(long handle, int key, int scancode, int action, int mods) {
		if (action != GLFW.GLFW_PRESS) {
			return;
		}
		if (field_1755 != null) {
			if (key == GLFW.GLFW_KEY_ESCAPE) {
				field_1755.method_25419();
			}
		} else if (key == GLFW.GLFW_KEY_F3 && (mods & GLFW.GLFW_MOD_SHIFT) != 0) {
			debugHud.toggleChart();
		} else if (key == GLFW.GLFW_KEY_F3) {
			field_61504.method_72770(!field_61504.method_72776());
		} else if (key >= GLFW.GLFW_KEY_0 && key <= GLFW.GLFW_KEY_9 && debugHud.method_53536() && debugHud.method_53537()) {
			debugHud.chartEntry = key - GLFW.GLFW_KEY_0;
		} else {
			for (class_304 binding : field_1690.keys) {
				if (binding.boundCode == key) {
					binding.press();
				}
			}
		}
	}

	/**
	 * Buttons go to the open screen. Without one, a right click on a block places a sign on top of it
	 * and opens the sign's editor, as the game does for a sign just placed.
	 */
	private void onMouseButton(long handle, int button, int action, int mods) {
		heldButton = action == GLFW.GLFW_PRESS ? button : -1;
		if (field_1755 == null) {
			if (heldButton == GLFW.GLFW_MOUSE_BUTTON_RIGHT && field_1765 instanceof class_3965 hit) {
				class_2338 pos = hit.method_17777();
				method_1507(new class_7743(field_1687.placeSign(new class_2338(pos.x(), pos.y() + 1, pos.z())), true));
			}
			return;
		}
		class_11909 click = new class_11909(mouseX, mouseY, button);
		if (action == GLFW.GLFW_PRESS) {
			field_1755.method_25402(click, false);
		} else {
			field_1755.method_25406(click);
		}
	}

	private void onCursorPos(long handle, double x, double y) {
		if (field_1755 != null && heldButton >= 0) {
			field_1755.method_25403(new class_11909(x, y, heldButton), x - mouseX, y - mouseY);
		}
		mouseX = x;
		mouseY = y;
	}

	/** Sets the screen first, then initialises it. */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.field_22787 = this;
			screen.field_22793 = field_1772;
			screen.method_25426();
		}
	}

	/** Item pick: the looked-at block's item goes into the selected hotbar slot. */
	private void method_1511() {
		if (field_1765 instanceof class_3965 hit && field_1687.blocks.containsKey(hit.method_17777())) {
			class_1661 inventory = field_1724.method_31548();
			inventory.items[inventory.selectedSlot] = new class_1799(field_1687.blocks.get(hit.method_17777()), 1);
		}
	}

	public Window method_22683() {
		return window;
	}

	public class_340 method_53526() {
		return debugHud;
	}

	public static class Options {
		public final class_304[] field_1852 = new class_304[9];
		/** Every key binding: the hotbar's, then those the mods register. */
		public final List<class_304> keys = new ArrayList<>();

		Options() {
			class_304.class_11900 inventory = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "inventory"));
			for (int i = 0; i < 9; i++) {
				field_1852[i] = new class_304("key.hotbar." + (i + 1), class_3675.class_307.field_1668, GLFW.GLFW_KEY_1 + i, inventory);
				keys.add(field_1852[i]);
			}
		}

		/** Binds keys from the file's key_<binding>:<key> lines. */
		void load(Path file) throws IOException {
			if (!Files.exists(file)) {
				return;
			}
			for (String line : Files.readAllLines(file)) {
				for (class_304 key : keys) {
					String prefix = "key_" + key.translationKey + ":";
					if (line.startsWith(prefix)) {
						key.boundCode = class_3675.method_15981(line.substring(prefix.length()).trim()).method_1444();
					}
				}
			}
		}
	}

	public static class DebugEntries {
		private boolean shown;

		public void method_72770(boolean shown) {
			this.shown = shown;
		}

		public boolean method_72776() {
			return shown;
		}
	}

	/** A real GLFW window with no client API: nothing is rendered into it. */
	public static class Window {
		private final long handle;

		Window() {
			if (!GLFW.glfwInit()) {
				throw new IllegalStateException("GLFW cannot start: DISPLAY must name a running X server");
			}
			GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
			handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft (stand-in)", 0, 0);
		}

		public long method_4490() {
			return handle;
		}

		/** The GUI scale is 1. */
		public int method_4486() {
			return WIDTH;
		}
	}

	public static class TextRenderer {
		/** Six pixels a character; a § and the code after it take none. */
		public int method_1727(String text) {
			return 6 * text.replaceAll("§.", "").length();
		}
	}
}
