/*
 * Builds a COMMON spec with one boolean option, on by default, that switches pressure conduit
 * explosions.
 */
package com.cysaza.eio_pressure_conduits.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * COMMON config of the mod, registered by {@link com.cysaza.eio_pressure_conduits.EIOPressureConduitsMod}.
 */
public class CoreConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLE_PRESSURE_CONDUIT_EXPLOSION = BUILDER
            .comment("Whether a pressure conduit explodes when a machine connected to it goes over the conduit's max pressure.")
            .define("enablePressureConduitExplosion", true);

    /**
     * Static fields initialise in order, so the spec is built after the option is defined. A spec
     * built earlier would not contain the option.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
