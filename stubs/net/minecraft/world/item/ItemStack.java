// Minecraft stand-in.
package net.minecraft.world.item;

/**
 * Immutable here, unlike Minecraft's.
 */
public record ItemStack(Item getItem, int getCount) {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    public boolean isEmpty() { return getItem == Items.AIR || getCount <= 0; }

    @Override public String toString() { return getCount + " " + getItem; }
}
