// Stand-in for Ender IO's ConduitRedstoneSignalAware (host mod, not served): tells whether a redstone
// channel has a signal.
package com.enderio.enderio.api.conduits;

import net.minecraft.world.item.DyeColor;

@FunctionalInterface
public interface ConduitRedstoneSignalAware {
    boolean hasRedstoneSignal(DyeColor channel);
}
