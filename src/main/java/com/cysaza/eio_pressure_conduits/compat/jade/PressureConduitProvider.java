/*
 * Adds pressure conduit figures to Jade block tooltips. For a conduit bundle that holds a pressure
 * conduit, it shows the transfer per tick and per second, the max pressure and a fixed graph tick
 * rate of 1. The plugin registers the single INSTANCE for every block, so appendTooltip runs for
 * any block that is looked at and returns early when the block is not a bundle with a pressure
 * conduit.
 */
package com.cysaza.eio_pressure_conduits.compat.jade;

import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.content.conduits.bundle.ConduitBundleBlockEntity;
import com.cysaza.eio_pressure_conduits.EIOPressureConduitsMod;
import com.cysaza.eio_pressure_conduits.conduit.PressureConduit;
import com.cysaza.eio_pressure_conduits.conduit.PressureConduitRegistration;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/**
 * Jade component provider for the Pressure Conduit.
 * Displays transfer rate, max pressure and tick rate information.
 */
class PressureConduitProvider implements IBlockComponentProvider {

    public static final PressureConduitProvider INSTANCE = new PressureConduitProvider();
    /**
     * Jade identifies this provider by this id, which is namespaced by the mod id.
     */
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(
            EIOPressureConduitsMod.MODID, "pressure_conduit_info");

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        // The provider is registered against Block.class, so this check is what limits the tooltip
        // to conduit bundles; any other block entity, or none at all, adds no lines.
        if (!(accessor.getBlockEntity() instanceof ConduitBundleBlockEntity bundle)) {
            return;
        }

        Holder<Conduit<?, ?>> conduitHolder = bundle.getConduitByType(PressureConduitRegistration.PRESSURE_TYPE.get());
        // A null holder, or a holder whose value is not a PressureConduit, ends the method without
        // lines, so the code below only ever reads a PressureConduit.
        if (conduitHolder == null || !(conduitHolder.value() instanceof PressureConduit conduit)) {
            return;
        }

        long singleTransfer = conduit.transferRatePerTick();
        // The per-second figure assumes 20 ticks per second; for example, 1,000 per tick is shown
        // as 20,000 once the %,d format adds grouping separators. The L suffix keeps the
        // multiplication in long.
        long secondTransfer = singleTransfer * 20L;

        // Bandwidth / transfer rate (cyan)
        tooltip.add(Component.translatable("tooltip.eio_pressure_conduits.pressure_single",
                String.format("%,d", singleTransfer))
                .withStyle(ChatFormatting.AQUA));
        tooltip.add(Component.translatable("tooltip.eio_pressure_conduits.pressure_second",
                String.format("%,d", secondTransfer))
                .withStyle(ChatFormatting.AQUA));

        // Max pressure (red)
        tooltip.add(Component.translatable("tooltip.eio_pressure_conduits.max_pressure",
                conduit.maxPressure())
                .withStyle(ChatFormatting.RED));

        // Graph tick rate (cyan)
        tooltip.add(Component.translatable("tooltip.eio_pressure_conduits.graph_tick_rate", 1)
                .withStyle(ChatFormatting.AQUA));
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }
}
