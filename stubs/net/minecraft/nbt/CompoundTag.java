// Stand-in for Minecraft's CompoundTag (host game, not served).
package net.minecraft.nbt;

public class CompoundTag implements Tag {
}
