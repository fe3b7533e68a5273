// Create stand-in: its 20 items that the engineer trades.
package com.simibubi.create;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class Create {
    public static void registerItems() {
        for (String name : ("shaft cogwheel andesite_alloy rose_quartz gearbox belt_connector crushing_wheel electron_tube mechanical_press"
                + " mechanical_harvester mechanical_drill mechanical_saw wrench speedometer chute depot basin mechanical_mixer super_glue goggles").split(" ")) {
            // Each is a plain Item here, while Create gives items such as the wrench and goggles
            // their own classes.
            Items.registerItem(new ResourceLocation("create", name), new Item());
        }
    }
}
