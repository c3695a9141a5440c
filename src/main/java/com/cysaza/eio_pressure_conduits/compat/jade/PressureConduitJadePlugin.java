/*
 * Registers the pressure conduit tooltip provider with Jade on the client, attached to the base
 * Block class, so the provider itself must filter for conduit bundles.
 */
package com.cysaza.eio_pressure_conduits.compat.jade;

import net.minecraft.world.level.block.Block;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

/**
 * Jade compatibility plugin for the Pressure Conduit.
 */
@WailaPlugin
public class PressureConduitJadePlugin implements IWailaPlugin {

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(PressureConduitProvider.INSTANCE, Block.class);
    }
}
