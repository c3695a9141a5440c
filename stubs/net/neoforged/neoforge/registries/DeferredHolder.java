// Stand-in for NeoForge's DeferredHolder (host mod loader, not served): a registry entry, unbound
// until its registry's RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    T value;

    @Override
    public T get() {
        return Objects.requireNonNull(value, "registry entry not bound yet");
    }
}
