// Stand-in for Minecraft's Player (host game, not served).
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;

public class Player extends Entity {
}
