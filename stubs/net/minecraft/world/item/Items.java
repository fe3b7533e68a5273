// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only six items exist in this stub.
 */
public class Items {
    public static final Item AIR = registerItem("air");
    public static final Item EMERALD = registerItem("emerald");
    public static final Item IRON_INGOT = registerItem("iron_ingot");
    public static final Item GOLD_INGOT = registerItem("gold_ingot");
    public static final Item REDSTONE = registerItem("redstone");
    public static final Item COPPER_INGOT = registerItem("copper_ingot");

    private static Item registerItem(String name) { return registerItem(new ResourceLocation("minecraft", name), new Item()); }
    public static Item registerItem(ResourceLocation id, Item item) { return Registry.register(BuiltInRegistries.ITEM, id, item); }
}
