// Stand-in for Ender IO's ConduitNode.
package com.enderio.enderio.api.conduits.network.node;

import com.enderio.enderio.api.conduits.Conduit;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.item.DyeColor;

public record ConduitNode(BlockPos pos, Holder<Conduit<?, ?>> conduit, Set<DyeColor> redstoneSignals) {
    public boolean hasRedstoneSignal(DyeColor channel) { return redstoneSignals.contains(channel); }
}
