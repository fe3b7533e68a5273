/*
 * Declares the engineer entity type in a deferred register under the mod id and supplies its
 * attribute set. register hooks the register to the mod bus, and registerAttributes answers the
 * attribute creation event.
 */
package com.example.cr_aero_structures.entity;

import com.example.cr_aero_structures.cr_aero_structures;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, cr_aero_structures.MODID);

    /**
     * The builder runs only when the register fires, so get() on the holder works only after
     * registration.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<VillagerCreateEngineerEntity>> VILLAGER_CREATE_ENGINEER =
            ENTITY_TYPES.register("villager_create_engineer", () -> EntityType.Builder.of(VillagerCreateEngineerEntity::new, MobCategory.CREATURE)
                    .sized(0.6f, 1.95f).build("villager_create_engineer"));

    public static void register(IEventBus eventBus) { ENTITY_TYPES.register(eventBus); }

    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(VILLAGER_CREATE_ENGINEER.get(), VillagerCreateEngineerEntity.createAttributes().build());
    }
}
