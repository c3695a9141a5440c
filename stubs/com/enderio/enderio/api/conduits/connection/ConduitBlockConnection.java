// Stand-in for Ender IO's ConduitBlockConnection.
package com.enderio.enderio.api.conduits.connection;

import com.enderio.enderio.api.conduits.connection.config.ConnectionConfig;
import com.enderio.enderio.api.conduits.connection.config.ConnectionConfigType;
import com.enderio.enderio.api.conduits.network.node.ConduitNode;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record ConduitBlockConnection(ConduitNode node, Direction connectionSide, ConnectionConfig config) {
    public BlockPos connectedBlockPos() { return node.pos().relative(connectionSide); }

    @SuppressWarnings("unchecked")
    public <T extends ConnectionConfig> T connectionConfig(ConnectionConfigType<T> type) { return (T) config; }
}
