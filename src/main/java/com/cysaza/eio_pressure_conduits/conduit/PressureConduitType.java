/*
 * Defines a tiered pressure conduit type with a fixed maximum pressure. The constructor builds a
 * single ticker from the same transfer rate and pressure, and the type hands that ticker and a
 * shared menu setup to its callers. It also creates per-position data and fills the item tooltip,
 * where getTier() is read as the amount moved per transfer.
 */
package com.cysaza.eio_pressure_conduits.conduit;

import com.enderio.api.conduit.ConduitMenuData;
import com.enderio.api.conduit.TieredConduit;
import com.enderio.api.conduit.ticker.ConduitTicker;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class PressureConduitType extends TieredConduit<PressureConduitData> {

    /**
     * A single static instance serves every tier, because getMenuData returns this same object
     * each time.
     */
    private static final ConduitMenuData MENU_DATA = new ConduitMenuData.Simple(
            false, false, false, true, true, true);

    private final PressureConduitTicker ticker;
    private final float maxPressure;

    public PressureConduitType(ResourceLocation tierName, int transferRate, float maxPressure) {
        super(new ResourceLocation("eio_pressure_conduits", "pressure"), 
              tierName, transferRate);
        this.maxPressure = maxPressure;
        // The ticker gets the same rate and pressure that the tooltip reports, so the two agree
        // for each tier.
        this.ticker = new PressureConduitTicker(transferRate, maxPressure);
    }

    public ConduitTicker<PressureConduitData> getTicker() {
        return ticker;
    }

    public ConduitMenuData getMenuData() {
        return MENU_DATA;
    }

    /**
     * Creates conduit data for the given position.
     */
    @Override
    public PressureConduitData createConduitData(Level level, BlockPos pos) {
        return new PressureConduitData(pos);
    }

    public void addToTooltip(@Nullable Level level, Consumer<Component> tooltipAdder,
                             TooltipFlag tooltipFlag) {
        long singleTransfer = getTier();
        // The per-second figure assumes 20 ticks a second: a tier of 500 gives 10,000. The product
        // is computed in long.
        long secondTransfer = singleTransfer * 20;

        // The %,d format adds grouping separators in the default locale, so 10000 shows as 10,000
        // in an English locale.
        tooltipAdder.accept(Component.m_237110_(
                "tooltip.eio_pressure_conduits.pressure_single",
                String.format("%,d", singleTransfer)
        ).m_130940_(net.minecraft.ChatFormatting.AQUA));

        tooltipAdder.accept(Component.m_237110_(
                "tooltip.eio_pressure_conduits.pressure_second",
                String.format("%,d", secondTransfer)
        ).m_130940_(net.minecraft.ChatFormatting.AQUA));

        tooltipAdder.accept(Component.m_237110_(
                "tooltip.eio_pressure_conduits.max_pressure",
                String.valueOf(maxPressure)
        ).m_130940_(net.minecraft.ChatFormatting.RED));

        // The last two lines are added only when this tooltipFlag check is true, and the graph
        // tick rate is always shown as 1.
        if (tooltipFlag.m_7050_()) {
            tooltipAdder.accept(Component.m_237110_(
                    "tooltip.eio_pressure_conduits.graph_tick_rate",
                    1
            ).m_130940_(net.minecraft.ChatFormatting.AQUA));
            tooltipAdder.accept(Component.m_237115_(
                    "item.eio_pressure_conduits.pressure_conduit.tooltip"
            ).m_130940_(net.minecraft.ChatFormatting.GRAY));
        }
    }
}
