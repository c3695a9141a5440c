// Stand-in for NeoForge's ModContainer; reads config/<modid>-<type>.toml.
package net.neoforged.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public ModContainer(String modId) { this.modId = modId; }
    public Map<ModConfig.Type, ModConfigSpec> configs() { return configs; }

    /**
     * Loads the file at once by plain line splitting; NeoForge loads it later with a full TOML
     * parser.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
        Path file = Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        if (!Files.exists(file)) return;
        try {
            // "key = value" lines; a '#' starts a comment.
            for (String line : Files.readAllLines(file)) {
                String[] keyValue = line.split("#")[0].split("=", 2);
                if (keyValue.length == 2) spec.set(keyValue[0].trim(), keyValue[1].trim());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
