// Stand-in for Ender IO's ConduitRedstoneSignalAware.
package com.enderio.enderio.api.conduits;

import net.minecraft.world.item.DyeColor;

@FunctionalInterface
public interface ConduitRedstoneSignalAware {
    boolean hasRedstoneSignal(DyeColor channel);
}
