// Stand-in for Minecraft's Entity (host game, not served).
package net.minecraft.world.entity;

public class Entity {
}
