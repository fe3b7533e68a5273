// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(new ResourceLocation("minecraft", "air"));
    /**
     * No default here; the game's entity registry defaults to pig.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(null);
    public static final Registry<StructureType<?>> STRUCTURE_TYPE = new Registry<>(null);
}
