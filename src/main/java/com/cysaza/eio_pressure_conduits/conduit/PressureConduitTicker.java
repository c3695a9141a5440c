/*
 * Moves PneumaticCraft air between machines joined by a pressure conduit network on each network
 * tick. For every channel it takes each extract connection whose config allows extraction and
 * finds the air handler of the machine on the side facing the conduit. For each insert connection
 * it reaches, it pushes air toward equal pressure, capped by the path's transfer rate. When
 * CoreConfig enables explosions, a machine whose pressure is above its conduit's maxPressure
 * causes that conduit to be removed and an explosion at its position.
 */
package com.cysaza.eio_pressure_conduits.conduit;

import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.api.conduits.connection.ConduitBlockConnection;
import com.enderio.enderio.api.conduits.connection.path.ConduitConnectionPath;
import com.enderio.enderio.api.conduits.network.ConduitNetwork;
import com.enderio.enderio.api.conduits.network.node.ConduitNode;
import com.enderio.enderio.api.conduits.ticker.ConduitTickerBase;
import com.enderio.enderio.content.conduits.bundle.ConduitBundleBlockEntity;
import com.cysaza.eio_pressure_conduits.config.CoreConfig;

import java.util.List;
import java.util.Optional;

import me.desht.pneumaticcraft.api.PNCCapabilities;
import me.desht.pneumaticcraft.api.tileentity.IAirHandlerMachine;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * For each channel, moves air from every active extract connection to the insert
 * connections it reaches, capped by each path's maximum transfer rate.
 */
public class PressureConduitTicker extends ConduitTickerBase<PressureConduit> {

    public static final PressureConduitTicker INSTANCE = new PressureConduitTicker();

    /**
     * The private constructor keeps INSTANCE the only ticker; the method reference passes the
     * registered type lookup as a supplier rather than an already resolved value.
     */
    private PressureConduitTicker() {
        super(PressureConduitRegistration.PRESSURE_TYPE::get);
    }

    @Override
    protected void tickNetwork(ServerLevel level, ConduitNetwork network, List<Holder<Conduit<?, ?>>> tickableConduits) {
        // The label lets an extract-side explosion skip every remaining extract connection and
        // path on this channel, not just the current path.
        channelLoop:
        for (DyeColor channel : network.allChannels()) {
            for (ConduitBlockConnection extractConnection : network.extractConnections(channel)) {
                // Check whether this extract connection is currently active
                PressureConduitConnectionConfig exConfig = extractConnection.connectionConfig(
                        PressureConduitRegistration.CONNECTION_TYPE.get());
                // Handing over the node's signal check lets a redstone-gated config test the
                // current signal on its own channel.
                if (!exConfig.canExtract(extractConnection.node()::hasRedstoneSignal)) {
                    continue;
                }

                List<ConduitConnectionPath> insertPaths = network.insertConnectionsFrom(extractConnection);
                if (insertPaths.isEmpty()) {
                    continue;
                }

                // Resolve the extract air handler.
                BlockEntity exTE = level.getBlockEntity(extractConnection.connectedBlockPos());
                if (exTE == null) continue;
                // The air handler is requested for the face that points back at the conduit; a
                // machine with no handler on that face is skipped.
                Optional<IAirHandlerMachine> optEx = PNCCapabilities.getAirHandler(
                        exTE, extractConnection.connectionSide().getOpposite());
                if (optEx.isEmpty()) continue;
                IAirHandlerMachine exH = optEx.get();
                Holder<Conduit<?, ?>> extractConduitHolder = extractConnection.node().conduit();
                // The pressure limit comes from the conduit itself, so a holder whose value is not
                // a PressureConduit cannot be checked and is skipped.
                if (!(extractConduitHolder.value() instanceof PressureConduit exConduit)) continue;

                for (ConduitConnectionPath insertPath : insertPaths) {
                    ConduitBlockConnection insertCon = insertPath.end();
                    // Skip self-loops
                    if (extractConnection.connectionSide() == insertCon.connectionSide()
                            && extractConnection.node() == insertCon.node()) {
                        continue;
                    }

                    // Check whether this insert connection is currently active
                    PressureConduitConnectionConfig inConfig = insertCon.connectionConfig(
                            PressureConduitRegistration.CONNECTION_TYPE.get());
                    if (!inConfig.canInsert(insertCon.node()::hasRedstoneSignal)) {
                        continue;
                    }

                    // Explosion check on extract side
                    float exPressure = exH.getPressure();
                    // The extract pressure is read afresh for each insert path that passes its
                    // filters, and it is compared with the extract conduit's limit before any air
                    // moves on that path.
                    if (CoreConfig.ENABLE_PRESSURE_CONDUIT_EXPLOSION.get() && exPressure > exConduit.maxPressure()) {
                        explodeConduit(level, extractConnection.node(), extractConduitHolder);
                        // Extract conduit destroyed; move on to the next channel
                        continue channelLoop;
                    }

                    // Resolve the insert air handler
                    BlockEntity inTE = level.getBlockEntity(insertCon.connectedBlockPos());
                    if (inTE == null) continue;

                    Optional<IAirHandlerMachine> optIn = PNCCapabilities.getAirHandler(
                            inTE, insertCon.connectionSide().getOpposite());
                    if (optIn.isEmpty()) continue;

                    IAirHandlerMachine inH = optIn.get();
                    Holder<Conduit<?, ?>> insertConduitHolder = insertCon.node().conduit();
                    if (!(insertConduitHolder.value() instanceof PressureConduit inConduit)) continue;

                    // Explosion check on insert side
                    float inPressure = inH.getPressure();
                    // Unlike the extract side, an insert explosion drops only this path; the other
                    // insert paths from the same extractor are still processed.
                    if (CoreConfig.ENABLE_PRESSURE_CONDUIT_EXPLOSION.get() && inPressure > inConduit.maxPressure()) {
                        explodeConduit(level, insertCon.node(), insertConduitHolder);
                        continue; // Insert conduit destroyed
                    }

                    // Equilibrium transfer: move air until pressure equalises between the two machines.
                    // n = (P1-P2) × (V1×V2)/(V1+V2)
                    if (exPressure > inPressure) {
                        double vEx = exH.getVolume();
                        double vIn = inH.getVolume();
                        // The equilibrium formula divides by vEx + vIn and scales by their
                        // product, so a machine with zero or negative volume is excluded.
                        if (vEx <= 0.0 || vIn <= 0.0) continue; // skip machines without volume

                        // Example: 5 bar against 1 bar with volumes 1000 and 3000 gives 4 ×
                        // 3,000,000 / 4000 = 3000 units, the amount that closes the gap when
                        // pressure is air divided by volume.
                        double equilibriumAir = (exPressure - inPressure) * (vEx * vIn) / (vEx + vIn);
                        // Less than one unit would truncate to 0 in the int cast below, so nothing
                        // would move.
                        if (equilibriumAir < 1.0) continue; // below rounding threshold

                        // Cap by the path's maximum transfer rate.
                        int pathTransferLimit = insertPath.property(PressureConduit.PATH_MAX_TRANSFER_RATE);
                        // The cast truncates. Continuing the 3000-unit example with a path limit
                        // of 1000, 1000 units move this tick, and later ticks work from the
                        // pressures that result.
                        int actuallyMove = Math.min((int) equilibriumAir, pathTransferLimit);
                        if (actuallyMove <= 0) continue;

                        // The same amount is taken from the extracting machine and given to the
                        // inserting one within this tick.
                        exH.addAir(-actuallyMove);
                        inH.addAir(actuallyMove);
                    }
                }
            }
        }
    }

    /**
     * Removes the conduit from its bundle if a bundle block entity is still at that position, with
     * an empty callback that ignores whatever removal passes to it. It then explodes with strength
     * 2 at the block centre using BLOCK interaction; the explosion happens even if no bundle was
     * found.
     */
    private void explodeConduit(ServerLevel level, ConduitNode node, Holder<Conduit<?, ?>> conduitHolder) {
        BlockPos pos = node.pos();
        if (level.getBlockEntity(pos) instanceof ConduitBundleBlockEntity bundle) {
            bundle.removeConduit(conduitHolder, stack -> {});
        }
        level.explode(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                2.0f, Level.ExplosionInteraction.BLOCK);
    }
}
