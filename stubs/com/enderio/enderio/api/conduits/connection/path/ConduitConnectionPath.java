// Stand-in for Ender IO's ConduitConnectionPath.
package com.enderio.enderio.api.conduits.connection.path;

import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.api.conduits.connection.ConduitBlockConnection;

import java.util.stream.Stream;

public record ConduitConnectionPath(ConduitBlockConnection start, ConduitBlockConnection end) {
    public <T> T property(PathProperty<T> property) {
        return property.compute(Stream.of(start.node(), end.node()).distinct()
                .<Conduit<?, ?>>map(node -> node.conduit().value()).toList());
    }
}
