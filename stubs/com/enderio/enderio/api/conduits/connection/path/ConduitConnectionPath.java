// Stand-in for Ender IO's ConduitConnectionPath (host mod, not served): the way from an extract
// connection to an insert connection.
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
