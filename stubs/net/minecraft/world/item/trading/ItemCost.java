// Minecraft stand-in.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.*;

public record ItemCost(Item item, int count) {
    /**
     * This builds a new stack on each call, while Minecraft's ItemCost keeps one stack made at
     * construction.
     */
    public ItemStack itemStack() { return new ItemStack(item, count); }
}
