/*
 * Mixin accessor interface that exposes the client's field_22225, a class_4757, to mod code
 * through getTickTimeTracker().
 */
package com.belnezo.mixin;

import net.minecraft.class_310;
import net.minecraft.class_4757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_310.class)
public interface MinecraftClientAccessor {

    /**
     * Zugriff auf den TickTimeTracker des Minecraft-Clients.
     */
    @Accessor("field_22225")
    class_4757 getTickTimeTracker();
}
