/*
 * Sets the mod up with NeoForge when the loader builds it: registers the common config, the
 * structure and entity registries and the entity attribute listener, adds renderers only on the
 * client, then hooks player login on the game bus. The login handler reads the config flag and,
 * when it is on, sends the joining player a chat message ending in a clickable link.
 */
package com.example.cr_aero_structures;

import com.example.cr_aero_structures.client.ModClientEvents;
import com.example.cr_aero_structures.config.Config;
import com.example.cr_aero_structures.entity.ModEntities;
import com.mojang.logging.LogUtils;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.slf4j.Logger;

@Mod(cr_aero_structures.MODID)
public class cr_aero_structures {
    public static final String MODID = "cr_aero_structures";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The loader calls this constructor with the mod's own event bus and container; registry work
     * goes on that bus, not the game bus.
     */
    public cr_aero_structures(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Мод Create Aeronautics Structures загружается!");
        // Common, so that a dedicated server loads it too for the login check.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModStructures.register(modEventBus);
        ModEntities.register(modEventBus);
        modEventBus.addListener(ModEntities::registerAttributes);
        // Renderers exist only on the client, so a dedicated server never adds this listener.
        if (FMLEnvironment.dist == Dist.CLIENT) modEventBus.addListener(ModClientEvents::registerRenderers);
        // Login events fire on the global game bus, so this listener goes on NeoForge.EVENT_BUS
        // rather than modEventBus.
        NeoForge.EVENT_BUS.addListener(this::onPlayerLogin);
    }

    private void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        boolean showMessage;
        try {
            // Reading a config value before the config has loaded throws IllegalStateException, so
            // the handler leaves with no message.
            showMessage = Config.SHOW_LOGIN_MESSAGE.get();
        } catch (IllegalStateException e) {
            // Config not loaded yet, skip message
            return;
        }

        if (!showMessage) {
            return;
        }

        // A plain text prefix followed by a link component styled to open the URL on click,
        // underlined and shown in the RGB colour 0xAAFF.
        MutableComponent message = Component.literal("Если обнаружите баги или захотите предложить свою идею для create aeronautics structures, то обращайтесь в тгк - ")
                .append(Component.literal("https://news.example/mod-channel")
                        .withStyle(style -> style
                                .withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://news.example/mod-channel"))
                                .withUnderlined(true)
                                .withColor(0xAAFF)));

        // The message goes only to the player who just logged in, as a system chat line.
        event.getEntity().sendSystemMessage(message);
    }
}
