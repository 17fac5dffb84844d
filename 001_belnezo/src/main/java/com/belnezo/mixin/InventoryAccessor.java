/*
 * Mixin generates a setter writing the inventory's selected field directly, without checking the
 * slot's range.
 */
package com.belnezo.mixin;

import net.minecraft.world.entity.player.Inventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Inventory.class)
public interface InventoryAccessor {
    @Accessor("selected")
    void setSelected(int slot);
}
