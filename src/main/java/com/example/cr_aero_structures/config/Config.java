/*
 * Builds the mod's config spec with one boolean, showLoginMessage, which defaults to true; BUILDER
 * must define every value before SPEC is built, and the static field order ensures this.
 */
package com.example.cr_aero_structures.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue SHOW_LOGIN_MESSAGE = BUILDER
            .comment("Whether players get the link to the mod's channel when they log in")
            .define("showLoginMessage", true);

    public static final ModConfigSpec SPEC = BUILDER.build();
}
