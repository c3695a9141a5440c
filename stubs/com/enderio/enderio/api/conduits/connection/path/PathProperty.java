// Stand-in for Ender IO's PathProperty.
package com.enderio.enderio.api.conduits.connection.path;

import com.enderio.enderio.api.conduits.Conduit;

import java.util.List;

@FunctionalInterface
public interface PathProperty<T> {
    T compute(List<Conduit<?, ?>> conduits);
}
