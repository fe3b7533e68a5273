// NeoForge stand-in for its loader: loads Create and one mod, then posts the mod bus events.
package net.neoforged.fml;

import java.util.*;

import com.simibubi.create.Create;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();

    public static void load(Class<?> modClass) throws ReflectiveOperationException {
        // The game sets up Log4j, which the bus logs to.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        Create.registerItems();
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modClass.getAnnotation(Mod.class).value()));
        // Only these two registries get a RegisterEvent, in this order, unlike the full set
        // NeoForge posts.
        modBus.post(new RegisterEvent(BuiltInRegistries.STRUCTURE_TYPE));
        modBus.post(new RegisterEvent(BuiltInRegistries.ENTITY_TYPE));
        modBus.post(new EntityAttributeCreationEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    // Null on a dedicated server.
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> createRenderer(EntityType<T> type) {
        EntityRendererProvider<T> provider = (EntityRendererProvider<T>) RENDERERS.get(type);
        return provider == null ? null : provider.create(new EntityRendererProvider.Context());
    }
}
