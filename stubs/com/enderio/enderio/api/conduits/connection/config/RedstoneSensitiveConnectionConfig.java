// Stand-in for Ender IO's RedstoneSensitiveConnectionConfig.
package com.enderio.enderio.api.conduits.connection.config;

import java.util.List;

import net.minecraft.world.item.DyeColor;

public interface RedstoneSensitiveConnectionConfig extends ConnectionConfig {
    List<DyeColor> getRedstoneSignalColors();
}
