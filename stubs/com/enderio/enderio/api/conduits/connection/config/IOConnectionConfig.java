// Stand-in for Ender IO's IOConnectionConfig.
package com.enderio.enderio.api.conduits.connection.config;

import com.enderio.enderio.api.conduits.ConduitRedstoneSignalAware;

import net.minecraft.world.item.DyeColor;

public interface IOConnectionConfig extends ConnectionConfig {
    DyeColor insertChannel();

    DyeColor extractChannel();

    boolean canInsert(ConduitRedstoneSignalAware signalAware);

    boolean canExtract(ConduitRedstoneSignalAware signalAware);
}
