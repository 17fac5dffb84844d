package com.belnezo;

import com.belnezo.config.ModConfig;
import com.belnezo.lock.ChartLockManager;
import com.belnezo.mixin.MinecraftClientAccessor;
import com.belnezo.screen.PieChartEditScreen;
import com.belnezo.tracking.ChunkTracker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWKeyCallbackI;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Better Pie Chart - Client Mod
 * 
 * ENHANCES the existing vanilla F3 debug pie chart instead of creating a new one.
 * 
 * Features:
 * - Chart Lock: Lock the vanilla chart while F3 is open; number keys then switch hotbar slots directly
 * - Chunk Tracking: Reset vanilla profiler data when changing chunks
 * - Reset Key: Manually reset the vanilla profiler data
 * - Pie Chart Only Mode and an edit screen for the pie chart
 * - Debug Overlay: Shows profiler status when enabled in the config
 * 
 * All key bindings are unbound by default.
 */
public class BetterPileChartClient implements ClientModInitializer {
	/**
	 * Same string as BetterPilechart.MOD_ID, so both classes log under one logger name and the key
	 * category id is built from it.
	 */
	public static final String MOD_ID = "better-pilechart";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	// Key category
	public static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(
			class_2960.method_60655(MOD_ID, "main")
	);

	// Key bindings
	private static class_304 lockChartKey;      // Toggle chart lock
	private static class_304 resetChartKey;     // Reset vanilla profiler
	private static class_304 togglePieChartKey; // Toggle pie chart only mode
	private static class_304 editPieChartKey;   // Edit pie chart position/size

	// Components
	private static ChunkTracker chunkTracker;
	
	// Timing
	private static long lastLockToggleTime = 0;
	
	// GLFW callback installed flag
	private static boolean glfwCallbackInstalled = false;
	
	// Pie Chart Only Mode
	private static boolean pieChartOnlyMode = false;
	
	// Pie Chart Edit Mode (for moving/resizing the pie chart)
	private static boolean editingPieChart = false;
	/**
	 * Only meaningful while editingPieChart is true; it is overwritten each time an edit session
	 * starts and read when setEditingPieChart(false) runs.
	 */
	private static boolean wasF3EnabledBeforeEdit = false;
	
	// Debug overlay tracking
	private static String lastDebugEvent = "";
	private static long lastDebugEventTime = 0;
	/**
	 * Counted whenever a reset is attempted, even if resetVanillaProfiler caught an exception
	 * inside.
	 */
	private static int chunkResetCount = 0;
	private static int manualResetCount = 0;
	private static long lastProfilerCheckTime = 0;
	/**
	 * Refreshed only on ticks that get past the early return, so the overlay can show a stale
	 * value between worlds.
	 */
	private static boolean lastProfilerActive = false;

	@Override
	public void onInitializeClient() {
		LOGGER.info("Initializing Better Pie Chart");

		// Initialize config
		ModConfig.get();

		// Register key bindings using Fabric v1 API with custom category
		// Lock and Reset only work when F3 is open
		lockChartKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.better-pilechart.lock",
				class_3675.class_307.field_1668,
				class_3675.field_16237.method_1444(),
				CATEGORY
		));

		resetChartKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.better-pilechart.reset",
				class_3675.class_307.field_1668,
				class_3675.field_16237.method_1444(),
				CATEGORY
		));
		
		togglePieChartKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.better-pilechart.toggle-piechart",
				class_3675.class_307.field_1668,
				class_3675.field_16237.method_1444(),
				CATEGORY
		));
		
		// Edit mode for moving/resizing the pie chart
		editPieChartKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.better-pilechart.edit-piechart",
				class_3675.class_307.field_1668,
				class_3675.field_16237.method_1444(),
				CATEGORY
		));

		// Initialize chunk tracking
		chunkTracker = new ChunkTracker();

		// Register tick event for chunk tracking and reset key
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Until both fields are set, nothing below runs: no GLFW filter install, no chunk
			// check and no key handling.
			if (client.field_1724 == null || client.field_1687 == null) {
				return;
			}
			
			// Install GLFW key filter once
			if (!glfwCallbackInstalled && client.method_22683() != null) {
				try {
					long window = client.method_22683().method_4490();
					installKeyFilter(window);
					// The flag is set only after a successful install, so a failure is retried and
					// logged again on every tick.
					glfwCallbackInstalled = true;
				} catch (Exception e) {
					LOGGER.error("Failed to install GLFW key filter", e);
				}
			}

			// Check for chunk changes - reset vanilla profiler data
			if (chunkTracker.hasChunkChanged(client.field_1724)) {
				// Read once so both reset flags below come from the same config state.
				ModConfig cfg = ModConfig.get();
				
				// Reset vanilla profiler data based on config
				if (cfg.resetDataOnChunkChange) {
					resetVanillaProfiler(client, "chunk_change");
					chunkResetCount++;
					// Overwrites the "Reset: chunk_change" event that resetVanillaProfiler just
					// set.
					setDebugEvent("Chunk-Reset [" + chunkTracker.getChunkX() + ", " + chunkTracker.getChunkZ() + "]");
				}
				
				if (cfg.resetLockOnChunkChange) {
					ChartLockManager.reset();
				}
				
				LOGGER.debug("Chunk changed to [{}, {}] - profiler reset: {}, lock reset: {}", 
						chunkTracker.getChunkX(), chunkTracker.getChunkZ(),
						cfg.resetDataOnChunkChange, cfg.resetLockOnChunkChange);
			}
			
			// Check profiler status for debug overlay
			try {
				var tracker = ((MinecraftClientAccessor) client).getTickTimeTracker();
				// A null tracker counts as inactive.
				lastProfilerActive = tracker != null && tracker.method_24333();
				lastProfilerCheckTime = System.currentTimeMillis();
			} catch (Exception e) {
				// Ignore
			}

			// Handle Toggle Pie Chart Only key
			while (togglePieChartKey.method_1436()) {
				// Each loop pass flips the mode, so two queued presses in one tick leave it
				// unchanged.
				pieChartOnlyMode = !pieChartOnlyMode;
				
				if (pieChartOnlyMode) {
					// Force F3 to be open
					client.field_61504.method_72770(true);
					
					// Ensure vanilla profiler is running
					try {
						var tracker = ((MinecraftClientAccessor) client).getTickTimeTracker();
						if (tracker != null && !tracker.method_24333()) {
							tracker.method_24335(); // Enable
						}
					} catch (Exception e) {
						// Ignore
					}
					
					setDebugEvent("Pie Chart Only: ON");
				} else {
					// Restore normal F3 behavior
					client.field_61504.method_72770(false);
					setDebugEvent("Pie Chart Only: OFF");
				}
				
				String status = pieChartOnlyMode ? "§aON" : "§cOFF";
				
				if (client.field_1724 != null) {
					client.field_1724.method_7353(class_2561.method_43470("§9[Better Pie Chart]§r Pie Chart Only: " + status), true);
				}
				
				LOGGER.info("Pie Chart Only mode: {}", pieChartOnlyMode);
			}
			
			// Handle Edit Pie Chart key - opens edit screen
			while (editPieChartKey.method_1436()) {
				// Further presses are ignored until setEditingPieChart(false) clears the flag.
				if (!editingPieChart) {
					editingPieChart = true;
					// Captured before F3 is forced open, so setEditingPieChart(false) can restore
					// the earlier state.
					wasF3EnabledBeforeEdit = client.field_61504.method_72776();
					
					// Force F3 to be open (to show the pie chart)
					client.field_61504.method_72770(true);
					
					// Ensure vanilla profiler is running
					try {
						var tracker = ((MinecraftClientAccessor) client).getTickTimeTracker();
						if (tracker != null && !tracker.method_24333()) {
							tracker.method_24335(); // Enable
						}
					} catch (Exception e) {
						// Ignore
					}
					
					// Open the edit screen
					client.method_1507(new PieChartEditScreen());
					setDebugEvent("Pie Chart Edit: ON");
				}
			}
			
			// Leave pie chart only mode when F3 has been closed
			if (pieChartOnlyMode && !client.field_61504.method_72776()) {
				pieChartOnlyMode = false;
				setDebugEvent("Pie Chart Only: OFF (F3 closed)");
			}

			// Handle Chart Lock - only works when debug screen (F3) is open
			if (client.method_53526() == null || !client.method_53526().method_53536()) {
				// Lock and reset presses made while the debug screen check fails are dropped.
				while (lockChartKey.method_1436() || resetChartKey.method_1436()) {
				}
				return;
			}
			
			// Lock only works when F3 is open
			while (lockChartKey.method_1436()) {
				long currentTime = System.currentTimeMillis();

				// Check toggle cooldown
				if (currentTime - lastLockToggleTime >= ModConfig.get().toggleCooldownMs) {
					ChartLockManager.toggleLock();
					// Only accepted toggles restart the cooldown.
					lastLockToggleTime = currentTime;

					String lockStatus = ChartLockManager.isLocked() ? "§6LOCKED" : "§aUNLOCKED";
					if (client.field_1724 != null) {
						client.field_1724.method_7353(class_2561.method_43470("§9[Better Pie Chart]§r Chart " + lockStatus + "§r"), true);
					}

					LOGGER.info("Chart lock toggled: {}", ChartLockManager.isLocked());
				}
			}

			// Handle Reset key - reset vanilla profiler data (only when F3 is open)
			while (resetChartKey.method_1436()) {
				resetVanillaProfiler(client, "manual");
				manualResetCount++;
				setDebugEvent("Manual Reset");
				
				if (client.field_1724 != null) {
					client.field_1724.method_7353(class_2561.method_43470("§9[Better Pie Chart]§r Profiler §eRESET§r"), true);
				}

				LOGGER.info("Profiler manually reset");
			}
		});
		
		// Register HUD overlay to show lock icon and debug info
		HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
			class_310 client = class_310.method_1551();
			
			// Show locked overlay when F3 is open and the chart is locked
			if (client.method_53526() != null && client.method_53526().method_53536() && ChartLockManager.isLocked()) {
				String lockText = "§c⚿ CHART LOCKED";
				int textWidth = client.field_1772.method_1727(lockText);
				// Right-aligned with a 10-pixel margin from the window edge.
				drawContext.method_51433(client.field_1772, lockText, 
						client.method_22683().method_4486() - textWidth - 10, 10, 0xFFFF0000, true);
			}
			
			// Show debug overlay if enabled
			if (ModConfig.get().debugOverlay) {
				renderDebugOverlay(drawContext, client);
			}
		});

		LOGGER.info("Better Pie Chart initialized - enhances vanilla debug pie chart");
	}
	
	/**
	 * Resets the vanilla profiler data.
	 * This starts a new profiling session, discarding all accumulated data.
	 */
	private static void resetVanillaProfiler(class_310 client, String reason) {
		try {
			// Get the vanilla profiler
			var tickTimeTracker = ((MinecraftClientAccessor) client).getTickTimeTracker();
			
			// An inactive tracker is left inactive; only a running session is restarted. The
			// disable must come before the enable.
			if (tickTimeTracker != null && tickTimeTracker.method_24333()) {
				// Disable and re-enable to reset the session and clear data
				tickTimeTracker.method_24334(); // Disable
				tickTimeTracker.method_24335(); // Enable (starts new session)
			
				LOGGER.debug("Vanilla profiler reset (disable + enable), reason: {}", reason);
			}
			
			// Also clear the chart cache data (resets visual state)
			if (client.method_53526() != null) {
				// Runs even when the tracker was inactive or null, so the chart display is cleared
				// either way.
				client.method_53526().method_53545();
			}
			
			// Track for debug overlay
			setDebugEvent("Reset: " + reason);
		} catch (Exception e) {
			// On failure the "Reset:" event is not set, but callers still count the reset and set
			// their own event.
			LOGGER.warn("Could not reset vanilla profiler: {}", e.getMessage());
		}
	}
	
	/**
	 * Returns whether the chart is currently locked.
	 */
	public static boolean isLocked() {
		return ChartLockManager.isLocked();
	}
	
	/**
	 * Returns whether pie chart only mode is active.
	 */
	public static boolean isPieChartOnlyMode() {
		return pieChartOnlyMode;
	}
	
	/**
	 * Returns whether the pie chart is in edit mode.
	 */
	public static boolean isEditingPieChart() {
		return editingPieChart;
	}
	
	/**
	 * Sets the edit mode. When leaving it, F3 is closed again unless it was
	 * open before or pie chart only mode is active.
	 */
	public static void setEditingPieChart(boolean editing) {
		editingPieChart = editing;
		
		if (!editing) {
			// Restore F3 state if it wasn't open before
			class_310 client = class_310.method_1551();
			// F3 stays open if it was open before editing or pie chart only mode still needs it.
			if (client != null && !wasF3EnabledBeforeEdit && !pieChartOnlyMode) {
				client.field_61504.method_72770(false);
			}
		}
	}
	
	/**
	 * Installiert einen GLFW-Key-Callback der Key-Events filtert:
	 * Wenn Chart gelockt ist, F3 offen ist und kein Screen offen ist, werden Zahlen-Tasten (0-9)
	 * nicht an Minecraft weitergeleitet.
	 * 
	 * Stattdessen wird direkt der passende Hotbar-Slot gewechselt.
	 */
	private void installKeyFilter(long windowHandle) {
		// Get the current callback before replacing it
		GLFWKeyCallbackI originalCallback = GLFW.glfwSetKeyCallback(windowHandle, null);
		
		// Set our custom callback
		GLFW.glfwSetKeyCallback(windowHandle, (window, key, scancode, action, mods) -> {
			// Only filter when chart is locked
			try {
				// Only presses are filtered; releases and repeats always reach the original
				// callback.
				if (ChartLockManager.isLocked() && action == GLFW.GLFW_PRESS) {
					class_310 client = class_310.method_1551();
					
					// Number keys are intercepted only while the F3 screen is open and no other
					// screen is
					boolean canSwitchHotbar = client.field_1755 == null && client.method_53526() != null 
						&& client.method_53526().method_53536();
					
					// Only the top-row number keys are checked; other keys pass through.
					if (canSwitchHotbar && key >= GLFW.GLFW_KEY_0 && key <= GLFW.GLFW_KEY_9) {
						if (client.field_1724 != null && client.field_1690 != null) {
							class_304[] hotbarKeys = client.field_1690.field_1852;
								
							// Find which hotbar key was pressed by comparing key codes
							for (int i = 0; i < hotbarKeys.length; i++) {
								// Each hotbar binding's current key is compared with the GLFW key,
								// so rebound hotbar keys still map to the right slot index i.
								class_3675.class_306 boundKey = class_3675.method_15981(hotbarKeys[i].method_1428());
								if (boundKey.method_1444() == key) {
									// Directly switch to this hotbar slot
									client.field_1724.method_31548().method_61496(i);
									return; // Don't forward to Minecraft
								}
							}
						}
						// A number key with no matching hotbar binding is still swallowed while
						// locked with F3 open.
						return; // Don't forward to Minecraft
					}
				}
		} catch (Exception e) {
			// After an exception the event falls through and is forwarded unchanged.
			LOGGER.debug("GLFW key filter error: {}", e.getMessage());
		}
		
		// Forward to original callback
		if (originalCallback != null) {
			// The previous callback returned by glfwSetKeyCallback receives every event not
			// swallowed above, so normal input keeps working.
			originalCallback.invoke(window, key, scancode, action, mods);
		}
	});
		
		LOGGER.info("GLFW key filter installed for Chart Lock feature");
	}
	
	/**
	 * Sets the last debug event for display.
	 */
	private static void setDebugEvent(String event) {
		lastDebugEvent = event;
		lastDebugEventTime = System.currentTimeMillis();
	}
	
	/**
	 * Renders the debug overlay.
	 * Shows important profiler information and status.
	 */
	private static void renderDebugOverlay(class_332 drawContext, class_310 client) {
		int x = 5;
		int y = 5;
		int lineHeight = 11;
		// Alpha byte 0x90 is 144 of 255.
		int bgColor = 0x90000000; // Semi-transparent black
		
		// Calculate overlay dimensions
		int width = 220;
		// Seven lines of 11 pixels plus 4 padding: 7 * 11 + 4 = 81.
		int height = lineHeight * 7 + 4;
		
		// Draw background
		drawContext.method_25294(x - 2, y - 2, x + width, y + height, bgColor);
		
		// Title
		drawContext.method_51433(client.field_1772, "§b[Better Pie Chart Debug]", x, y, 0xFF55FFFF, true);
		y += lineHeight;
		
		// Profiler status
		String profilerStatus = lastProfilerActive ? "§aACTIVE" : "§cINACTIVE";
		drawContext.method_51433(client.field_1772, "Profiler: " + profilerStatus, x, y, 0xFFFFFFFF, true);
		y += lineHeight;
		
		// Current chunk
		if (client.field_1724 != null) {
			// The arithmetic shift floors toward negative infinity: block -17 >> 4 = -2, whereas
			// -17 / 16 would give -1.
			int chunkX = client.field_1724.method_31477() >> 4;
			int chunkZ = client.field_1724.method_31479() >> 4;
			drawContext.method_51433(client.field_1772, "Chunk: [" + chunkX + ", " + chunkZ + "]", x, y, 0xFFFFFFFF, true);
		} else {
			drawContext.method_51433(client.field_1772, "Chunk: -", x, y, 0xFFAAAAAA, true);
		}
		y += lineHeight;
		
		// Reset counts
		drawContext.method_51433(client.field_1772, "Chunk-Resets: §e" + chunkResetCount + "§r | Manual: §e" + manualResetCount, x, y, 0xFFFFFFFF, true);
		y += lineHeight;
		
		// Lock status
		String lockStr = ChartLockManager.isLocked() ? "§6LOCKED" : "§aUNLOCKED";
		drawContext.method_51433(client.field_1772, "Lock: " + lockStr, x, y, 0xFFFFFFFF, true);
		y += lineHeight;
		
		// F3/Debug menu status
		boolean debugOpen = client.method_53526() != null && client.method_53526().method_53536();
		String hudStr = debugOpen ? "§aOPEN" : "§7CLOSED";
		drawContext.method_51433(client.field_1772, "Debug-HUD: " + hudStr, x, y, 0xFFFFFFFF, true);
		y += lineHeight;
		
		// Last event (shown for 5 seconds)
		long eventAge = System.currentTimeMillis() - lastDebugEventTime;
		// The empty initial event and anything older than 5000 ms draw no line.
		if (!lastDebugEvent.isEmpty() && eventAge < 5000) {
			// Fades linearly: at 1000 ms alpha = (int)(255 * 0.8) = 204, at 2500 ms it is 127.
			int alpha = (int)(255 * Math.max(0, 1.0 - (eventAge / 5000.0)));
			// Alpha goes in the top byte over RGB 0xFFFF55, e.g. alpha 204 gives 0xCCFFFF55.
			int color = (alpha << 24) | 0xFFFF55;
			drawContext.method_51433(client.field_1772, "Last: " + lastDebugEvent, x, y, color, true);
		}
	}
}
