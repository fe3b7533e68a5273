/*
 * Creates a deferred register for the mod's structure types under its mod id; register must be
 * called with the mod's event bus for any entries to be added.
 */
package com.example.cr_aero_structures;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModStructures {
    // The mod's structure types go here; it has none yet.
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(BuiltInRegistries.STRUCTURE_TYPE, cr_aero_structures.MODID);

    public static void register(IEventBus eventBus) { STRUCTURE_TYPES.register(eventBus); }
}
