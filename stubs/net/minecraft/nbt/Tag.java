// Stand-in for Minecraft's NBT Tag (host game, not served).
package net.minecraft.nbt;

public interface Tag {
}
