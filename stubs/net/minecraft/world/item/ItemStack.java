// Stand-in for Minecraft's ItemStack (host game, not served).
package net.minecraft.world.item;

public class ItemStack {
}
