// NeoForge stand-in.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.neoforged.bus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    /**
     * This has no duplicate check, while NeoForge throws for an entity that already has
     * attributes.
     */
    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) { LivingEntity.ATTRIBUTES.put(entity, map); }
}
