// Stand-in for Ender IO's path properties (host mod, not served): a figure of a path, from the
// conduits it runs through.
package com.enderio.enderio.api.conduits.connection.path;

import com.enderio.enderio.api.conduits.Conduit;

import java.util.List;

@FunctionalInterface
public interface PathProperty<T> {
    T compute(List<Conduit<?, ?>> conduits);
}
