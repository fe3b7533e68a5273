// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.Objects;

public class DeferredHolder<R, T extends R> {
    T value;

    /**
     * This only reads the field, while NeoForge looks the value up in the registry.
     */
    public T get() { return Objects.requireNonNull(value); }
}
