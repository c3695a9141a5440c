/*
 * Creates two deferred registers under the mod's id, one for conduit types and one for connection
 * config types, and adds a "pressure" entry to each. The shared path does not clash because the
 * registries differ. register must receive the mod bus before RegisterEvent is posted for these
 * registries; until then PRESSURE_TYPE and CONNECTION_TYPE stay unbound.
 */
package com.cysaza.eio_pressure_conduits.conduit;

import com.cysaza.eio_pressure_conduits.EIOPressureConduitsMod;
import com.enderio.enderio.api.conduits.ConduitType;
import com.enderio.enderio.api.conduits.connection.config.ConnectionConfigType;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the pressure conduit type and its connection config type with Ender IO's registries.
 */
public class PressureConduitRegistration {

    private static final DeferredRegister<ConduitType<?>> CONDUIT_TYPES =
            DeferredRegister.create(ConduitType.REGISTRY, EIOPressureConduitsMod.MODID);
    private static final DeferredRegister<ConnectionConfigType<?>> CONNECTION_CONFIG_TYPES =
            DeferredRegister.create(ConnectionConfigType.REGISTRY, EIOPressureConduitsMod.MODID);

    /**
     * The supplier runs only when the registry event arrives. It pairs the codec that loadConduit
     * decodes the data file with and the ticker that network ticks go through.
     */
    public static final DeferredHolder<ConduitType<?>, ConduitType<PressureConduit>> PRESSURE_TYPE =
            CONDUIT_TYPES.register("pressure",
                    () -> new ConduitType<>(PressureConduit.CODEC, PressureConduitTicker.INSTANCE));

    /**
     * Holds the codec for saved JSON, the stream codec for byte buffers, and DEFAULT as the type's
     * default config.
     */
    public static final DeferredHolder<ConnectionConfigType<?>, ConnectionConfigType<PressureConduitConnectionConfig>> CONNECTION_TYPE =
            CONNECTION_CONFIG_TYPES.register("pressure", () -> new ConnectionConfigType<>(
                    PressureConduitConnectionConfig.CODEC, PressureConduitConnectionConfig.STREAM_CODEC,
                    PressureConduitConnectionConfig.DEFAULT));

    public static void register(IEventBus modEventBus) {
        CONDUIT_TYPES.register(modEventBus);
        CONNECTION_CONFIG_TYPES.register(modEventBus);
    }
}
