// Stand-in for NeoForge's @Mod (the mod loader is a host that can't be had here): marks the mod's entry class.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}
