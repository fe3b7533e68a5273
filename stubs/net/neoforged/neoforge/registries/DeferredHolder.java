// NeoForge stand-in.
package net.neoforged.neoforge.registries;

public class DeferredHolder<R, T extends R> {
    T value;

    public T get() { if (value == null) throw new NullPointerException("Trying to access unbound value"); return value; }
}
