/*
 * Mixin generates a getter that reads the client's fpsPieProfiler field, giving other code access
 * to that continuous profiler instance.
 */
package com.belnezo.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.util.profiling.ContinuousProfiler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Minecraft.class)
public interface MinecraftAccessor {
    @Accessor("fpsPieProfiler")
    ContinuousProfiler getFpsPieProfiler();
}
