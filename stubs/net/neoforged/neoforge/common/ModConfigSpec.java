// NeoForge stand-in.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;

public class ModConfigSpec {
    private Config config;

    public void acceptConfig(Config config) { this.config = config; }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * Drops the comment; NeoForge keeps it for the written file.
         */
        public Builder comment(String comment) { return this; }
        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(spec, path, defaultValue); }
        public ModConfigSpec build() { return spec; }
    }

    public record BooleanValue(ModConfigSpec spec, String path, boolean defaultValue) {
        public Boolean get() { if (spec.config == null) throw new IllegalStateException("Config not loaded"); return spec.config.getOrElse(path, defaultValue); }
    }
}
