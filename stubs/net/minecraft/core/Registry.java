// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byName = new HashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();
    private final ResourceLocation defaultName;

    public Registry(ResourceLocation defaultName) { this.defaultName = defaultName; }

    /**
     * Overwrites a repeated name, where the game's registry throws.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation name, T value) { registry.byName.put(name, value); registry.byValue.put(value, name); return value; }

    public T get(ResourceLocation name) { return byName.getOrDefault(name, byName.get(defaultName)); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
}
