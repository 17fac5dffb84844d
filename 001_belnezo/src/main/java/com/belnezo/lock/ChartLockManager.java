package com.belnezo.lock;

import org.lwjgl.glfw.GLFW;

public class ChartLockManager {

    /**
     * Static, so every caller shares one lock state. reset() and setLocked(false) both clear it.
     */
    private static boolean chartLocked = false;

    /**
     * Schaltet die Chart-Sperre um.
     */
    public static void toggleLock() {
        chartLocked = !chartLocked;
    }

    public static void setLocked(boolean locked) {
        chartLocked = locked;
    }

    public static boolean isLocked() {
        return chartLocked;
    }

    /**
     * Prueft ob die uebergebene Taste eine Zahlentaste (1-9) ist UND
     * gerade blockiert werden soll.
     * Solange die Sperre aktiv ist, sind Zahlentasten gesperrt.
     */
    public static boolean shouldBlockNumberKey(int key) {
        // Unlocked blocks nothing. Locked blocks only keys 1 to 9, relying on their consecutive
        // GLFW codes.
        if (!chartLocked) {
            return false;
        }
        return key >= GLFW.GLFW_KEY_1 && key <= GLFW.GLFW_KEY_9;
    }

    public static void reset() {
        chartLocked = false;
    }
}
