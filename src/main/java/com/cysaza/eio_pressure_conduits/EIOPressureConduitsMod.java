/*
 * NeoForge builds this class at mod load; the constructor registers the common config spec and
 * passes the mod event bus to the pressure conduit registration.
 */
package com.cysaza.eio_pressure_conduits;

import com.mojang.logging.LogUtils;
import com.cysaza.eio_pressure_conduits.conduit.PressureConduitRegistration;
import com.cysaza.eio_pressure_conduits.config.CoreConfig;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(EIOPressureConduitsMod.MODID)
public class EIOPressureConduitsMod {
    public static final String MODID = "eio_pressure_conduits";
    public static final Logger LOGGER = LogUtils.getLogger();

    public EIOPressureConduitsMod(IEventBus modEventBus, ModContainer modContainer) {
        // A COMMON config applies on both client and server, so both sides read the same settings.
        modContainer.registerConfig(ModConfig.Type.COMMON, CoreConfig.SPEC);
        PressureConduitRegistration.register(modEventBus);
    }
}
