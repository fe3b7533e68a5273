// NeoForge stand-in.
package net.neoforged.fml;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId) {
    // Reads config/<modid>-<type>.toml if there; as in NeoForge, a client config only on the client.
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        if (type == ModConfig.Type.CLIENT && FMLEnvironment.dist != Dist.CLIENT) return;
        Path file = Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml");
        spec.acceptConfig(new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
    }
}
