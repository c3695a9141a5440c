// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    T value;

    /**
     * Throws until code assigns the field directly, whereas NeoForge's holder binds itself from
     * its registry on first use.
     */
    @Override public T get() { return Objects.requireNonNull(value, "registry entry not bound yet"); }
}
