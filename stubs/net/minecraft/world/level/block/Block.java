// Stand-in for Minecraft's Block (host game, not served).
package net.minecraft.world.level.block;

public class Block {
}
