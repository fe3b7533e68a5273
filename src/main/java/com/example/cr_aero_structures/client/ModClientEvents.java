/*
 * Registers the engineer's client renderer, a GeckoLib GeoEntityRenderer whose
 * DefaultedEntityGeoModel loads the model, texture and animations named villager_create_engineer
 * in the mod's namespace.
 */
package com.example.cr_aero_structures.client;

import com.example.cr_aero_structures.cr_aero_structures;
import com.example.cr_aero_structures.entity.ModEntities;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ModClientEvents {
    // GeckoLib runs the engineer's animation controllers from this renderer.
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.VILLAGER_CREATE_ENGINEER.get(), context -> new GeoEntityRenderer<>(context,
                new DefaultedEntityGeoModel<>(ResourceLocation.fromNamespaceAndPath(cr_aero_structures.MODID, "villager_create_engineer"))));
    }
}
