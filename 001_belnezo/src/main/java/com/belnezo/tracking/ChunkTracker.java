package com.belnezo.tracking;

import net.minecraft.class_746;

/**
 * Tracks player chunk position and detects chunk changes.
 */
public class ChunkTracker {
    /**
     * Integer.MIN_VALUE marks "not yet tracked"; a shifted int never reaches it, so it cannot
     * clash with a real value.
     */
    private int lastChunkX = Integer.MIN_VALUE;
    private int lastChunkZ = Integer.MIN_VALUE;

    /**
     * Checks if the player's chunk position has changed since the last check.
     * 
     * @param player The client player to check
     * @return true if the chunk changed, false otherwise
     */
    public boolean hasChunkChanged(class_746 player) {
        // A null player reports no change and keeps the stored position.
        if (player == null) {
            return false;
        }

        // The arithmetic shift floors instead of truncating: 17 >> 4 is 1, -1 >> 4 is -1.
        int currentChunkX = player.method_31477() >> 4;
        int currentChunkZ = player.method_31479() >> 4;

        // First time tracking
        if (lastChunkX == Integer.MIN_VALUE) {
            lastChunkX = currentChunkX;
            lastChunkZ = currentChunkZ;
            return true;
        }

        // Check if chunk changed
        if (currentChunkX != lastChunkX || currentChunkZ != lastChunkZ) {
            lastChunkX = currentChunkX;
            lastChunkZ = currentChunkZ;
            return true;
        }

        return false;
    }

    /**
     * Resets the chunk tracker state.
     */
    public void reset() {
        lastChunkX = Integer.MIN_VALUE;
        lastChunkZ = Integer.MIN_VALUE;
    }

    /**
     * Gets the last tracked chunk X position.
     * 
     * @return The chunk X coordinate
     */
    public int getChunkX() {
        // This is Integer.MIN_VALUE before the first tracked call and after reset.
        return lastChunkX;
    }

    /**
     * Gets the last tracked chunk Z position.
     * 
     * @return The chunk Z coordinate
     */
    public int getChunkZ() {
        return lastChunkZ;
    }
}
