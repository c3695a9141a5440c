// Stand-in for Ender IO's ConduitNetwork; lists every connection on a channel.
package com.enderio.enderio.api.conduits.network;

import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.api.conduits.connection.ConduitBlockConnection;
import com.enderio.enderio.api.conduits.connection.config.IOConnectionConfig;
import com.enderio.enderio.api.conduits.connection.path.ConduitConnectionPath;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.DyeColor;

public record ConduitNetwork(List<ConduitBlockConnection> connections) {
    public List<DyeColor> allChannels() {
        return connections.stream().map(connection -> io(connection).extractChannel()).distinct().toList();
    }

    public List<ConduitBlockConnection> extractConnections(DyeColor channel) {
        return connections.stream().filter(connection -> io(connection).extractChannel() == channel).toList();
    }

    public List<ConduitConnectionPath> insertConnectionsFrom(ConduitBlockConnection extract) {
        return connections.stream().filter(connection -> io(connection).insertChannel() == io(extract).extractChannel())
                .map(insert -> new ConduitConnectionPath(extract, insert)).toList();
    }

    public List<Holder<Conduit<?, ?>>> conduits() {
        return connections.stream().map(connection -> connection.node().conduit()).distinct().toList();
    }

    private static IOConnectionConfig io(ConduitBlockConnection connection) {
        return (IOConnectionConfig) connection.config();
    }
}
