// Stand-in for Ender IO's ConduitTickerBase.
package com.enderio.enderio.api.conduits.ticker;

import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.api.conduits.ConduitType;
import com.enderio.enderio.api.conduits.network.ConduitNetwork;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;

public abstract class ConduitTickerBase<T extends Conduit<T, ?>> {
    private final Supplier<ConduitType<T>> type;

    protected ConduitTickerBase(Supplier<ConduitType<T>> type) { this.type = type; }

    public void tick(ServerLevel level, ConduitNetwork network) {
        tickNetwork(level, network, network.conduits().stream()
                .filter(conduit -> conduit.value().type() == type.get()).toList());
    }

    protected abstract void tickNetwork(ServerLevel level, ConduitNetwork network,
                                        List<Holder<Conduit<?, ?>>> tickableConduits);
}
