/*
 * Checks the Jade plugin's lines: four figures for a bundle holding the shipped pressure conduit,
 * and none for a plain block entity or an empty bundle.
 */
package com.cysaza.eio_pressure_conduits.compat.jade;

import com.cysaza.eio_pressure_conduits.example.ExampleHost;
import com.enderio.enderio.content.conduits.bundle.ConduitBundleBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PressureConduitJadePluginTest {

    @Test
    void showsTheFiguresOnlyForABundleHoldingAPressureConduit() throws Exception {
        ExampleHost.startMod();
        BlockPos pos = new BlockPos(0, 0, 0);
        // From the data file's 1000 and 20.0: 1000 air per tick at 20 ticks per second gives
        // 20,000 per second. Numbers are comma-grouped, and pressure shows one decimal.
        assertEquals(List.of("Transfer rate: 1,000 air per tick", "Transfer rate: 20,000 air per second",
                        "Max pressure: 20.0 bar", "Graph tick rate: 1"),
                ExampleHost.jadeTooltip(new ConduitBundleBlockEntity(pos, List.of(Holder.direct(ExampleHost.loadConduit())))));
        // jadeTooltip hands every provider any entity, so the provider itself must return nothing
        // here.
        assertEquals(List.of(), ExampleHost.jadeTooltip(new BlockEntity(pos)));
        assertEquals(List.of(), ExampleHost.jadeTooltip(new ConduitBundleBlockEntity(pos, List.of())));
    }
}
