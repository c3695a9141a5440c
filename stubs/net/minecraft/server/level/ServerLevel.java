// Stand-in for Minecraft's ServerLevel (host game, not served).
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
}
