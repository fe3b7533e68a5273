package com.example.cr_aero_structures;

import static org.junit.jupiter.api.Assertions.*;

import com.example.cr_aero_structures.entity.ModEntities;

import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

// Its own JVM, as the game loads a mod once per run.
class DedicatedServerTest {
    @Test
    void noLoginMessageAndNoRenderer() throws Exception {
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        ModLoader.load(cr_aero_structures.class);
        Player player = new Player();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertTrue(player.getMessages().isEmpty());
        assertNull(ModLoader.createRenderer(ModEntities.VILLAGER_CREATE_ENGINEER.get()));
    }
}
