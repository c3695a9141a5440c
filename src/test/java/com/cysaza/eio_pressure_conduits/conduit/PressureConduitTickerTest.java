/*
 * Drives the pressure ticker through PRESSURE_TYPE on small networks in a fresh ServerLevel. Each
 * connect call puts one bundle with its own 1000-per-tick, 20-bar conduit at (x, 0, 0) and an air
 * machine directly above it. tick wraps every connection made so far into a new network. The cases
 * cover capped transfer until pressures even out, connections that move nothing, an over-pressured
 * extract or insert machine blowing up its bundle, and the config option that turns explosions
 * off.
 */
package com.cysaza.eio_pressure_conduits.conduit;

import com.cysaza.eio_pressure_conduits.config.CoreConfig;
import com.cysaza.eio_pressure_conduits.example.ExampleHost;
import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.api.conduits.connection.ConduitBlockConnection;
import com.enderio.enderio.api.conduits.network.ConduitNetwork;
import com.enderio.enderio.api.conduits.network.node.ConduitNode;
import com.enderio.enderio.api.io.RedstoneControl;
import com.enderio.enderio.content.conduits.bundle.ConduitBundleBlockEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.desht.pneumaticcraft.api.tileentity.AirMachineBlockEntity;
import me.desht.pneumaticcraft.api.tileentity.AirMachineBlockEntity.AirHandler;
import me.desht.pneumaticcraft.api.tileentity.IAirHandlerMachine;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.cysaza.eio_pressure_conduits.conduit.PressureConduitConnectionConfig.DEFAULT;
import static com.cysaza.eio_pressure_conduits.conduit.PressureConduitRegistration.PRESSURE_TYPE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class PressureConduitTickerTest {

    private static final PressureConduitConnectionConfig EXTRACT = DEFAULT;
    /**
     * Every connection keeps DEFAULT's channel, so each insert connection is reachable from each
     * extract one.
     */
    private static final PressureConduitConnectionConfig INSERT = DEFAULT.withIsExtract(false).withIsInsert(true);

    /**
     * Not final because moved swaps in a fresh level. JUnit creates a new instance per test method
     * by default, so each test starts with an empty level and connection list.
     */
    private ServerLevel level = new ServerLevel();
    private final List<ConduitBlockConnection> connections = new ArrayList<>();

    @BeforeAll
    static void startMod() {
        ExampleHost.startMod();
    }

    /** A bundle of its own at (x, 0, 0) holding the conduit, connected on its top to a machine with the handler. */
    private <H extends IAirHandlerMachine> H connect(int x, PressureConduitConnectionConfig config, H handler, DyeColor... signals) {
        // Each call adds a separate bundle and holder, so a path between two calls spans two
        // conduits. PATH_MAX_TRANSFER_RATE takes the lower rate, here 1000 for both.
        BlockPos pos = new BlockPos(x, 0, 0);
        Holder<Conduit<?, ?>> conduit = Holder.direct(new PressureConduit(1000, 20.0f));
        level.setBlockEntity(new ConduitBundleBlockEntity(pos, List.of(conduit)));
        level.setBlockEntity(new AirMachineBlockEntity(pos.relative(Direction.UP), handler));
        connections.add(new ConduitBlockConnection(new ConduitNode(pos, conduit, Set.of(signals)), Direction.UP, config));
        return handler;
    }

    private static AirHandler bar(int pressure) {
        // With volume 1000 and 1000 air per bar, bar(5) holds 5000 air, and moving 1000 air shifts
        // a machine by exactly 1 bar.
        return new AirHandler(1000, pressure * 1000);
    }

    private void tick() {
        // The network is rebuilt on each tick from the current list, so connections added between
        // ticks take part.
        PRESSURE_TYPE.get().ticker().tick(level, new ConduitNetwork(connections));
    }

    /** The bar that one tick takes from a machine at 5 bar, on a network of its own, to the insert side. */
    private float moved(PressureConduitConnectionConfig extract, PressureConduitConnectionConfig insert,
                        IAirHandlerMachine inserted, DyeColor... signals) {
        // Reset so each call is measured alone. The signals go on the source node only, and the
        // result is at most 1 bar because the path caps a tick at 1000 air.
        level = new ServerLevel();
        connections.clear();
        AirHandler source = connect(0, extract, bar(5), signals);
        connect(1, insert, inserted);
        tick();
        return 5 - source.getPressure();
    }

    @Test
    void movesAirCappedByThePathRateUntilPressuresAreEqual() {
        AirHandler a = connect(0, EXTRACT, bar(5));
        AirHandler b = connect(1, INSERT, bar(2));
        // 1500 air would even them out, the path allows 1000; then exactly the 500 left.
        for (float[] expected : new float[][] {{4, 3}, {3.5f, 3.5f}, {3.5f, 3.5f}}) {
            // The third row checks that equal pressures stay as they are.
            tick();
            assertEquals(expected[0], a.getPressure());
            assertEquals(expected[1], b.getPressure());
        }
    }

    @Test
    void movesNothingWhenAConnectionIsOffOrThereIsNothingToMove() {
        PressureConduitConnectionConfig withSignal = EXTRACT.withExtractRedstoneControl(RedstoneControl.ACTIVE_WITH_SIGNAL);
        // DEFAULT on the insert side has insertion off, so the source finds no receiver.
        assertEquals(0, moved(EXTRACT, DEFAULT, bar(1)));
        // ACTIVE_WITH_SIGNAL with no red signal on the source node blocks extraction.
        assertEquals(0, moved(withSignal, INSERT, bar(1)));
        // With red present: 5000 and 1000 air would even out at 3000 by moving 2000, so the cap
        // lets 1000 through, which is 1 bar.
        assertEquals(1, moved(withSignal, INSERT, bar(1), DyeColor.RED));
        // The test expects PressureConduitAirHandlerStub.INSTANCE to take no air.
        assertEquals(0, moved(EXTRACT, INSERT, PressureConduitAirHandlerStub.INSTANCE));
        // At 4999 air the gap is 1 unit, and evening it out would take half a unit, so the test
        // expects nothing to move.
        assertEquals(0, moved(EXTRACT, INSERT, new AirHandler(1000, 4999)));
    }

    @Test
    void anExtractMachineOverMaxPressureBlowsUpItsConduitAndHoldsItsChannelForATick() {
        connect(0, EXTRACT, bar(25));
        AirHandler other = connect(1, EXTRACT, bar(5));
        AirHandler target = connect(2, INSERT, bar(1));
        tick();
        // 25 bar exceeds the 20 bar max. The test expects one explosion of power 2.0 at the centre
        // of the bundle at (0, 0, 0), that is, 0.5 added on each axis.
        assertEquals(List.of(new Level.Explosion(0.5, 0.5, 0.5, 2.0f)), level.explosions);
        assertNull(((ConduitBundleBlockEntity) level.getBlockEntity(new BlockPos(0, 0, 0))).getConduitByType(PRESSURE_TYPE.get()));
        // The other extract at 5 bar feeds nothing this tick, even though the 1 bar target shares
        // its channel.
        assertEquals(5f, other.getPressure());
        assertEquals(1f, target.getPressure());
    }

    @Test
    void anInsertMachineOverMaxPressureBlowsUpOnlyItsOwnPath() {
        connect(0, EXTRACT, bar(5));
        connect(1, INSERT, bar(25));
        AirHandler fed = connect(2, INSERT, bar(1));
        tick();
        // The blast is at x = 1, the bundle of the over-pressured insert. The source still feeds
        // the other insert: 5000 against 1000 air is capped at 1000, so fed goes from 1 to 2 bar.
        assertEquals(List.of(new Level.Explosion(1.5, 0.5, 0.5, 2.0f)), level.explosions);
        assertEquals(2f, fed.getPressure());
    }

    @Test
    void withExplosionsOffInTheConfigFileOverPressuredMachinesJustMoveAir() throws Exception {
        // The file sits in config/ under the working directory and is written before startMod
        // loads it. The line starting with # is a TOML comment.
        Path file = Files.createDirectories(Path.of("config")).resolve("eio_pressure_conduits-common.toml");
        Files.writeString(file, "# COMMON\nenablePressureConduitExplosion = false\n");
        try {
            // Started again so the new container reads the file; the start in the BeforeAll method
            // loaded the default of true.
            ExampleHost.startMod();
            connect(0, EXTRACT, bar(25));
            // Both machines are over 20 bar. With explosions off, 25000 and 21000 air would even
            // out at 23000, and the cap moves 1000, so b reads 22.
            AirHandler b = connect(1, INSERT, bar(21));
            tick();
            assertEquals(List.of(), level.explosions);
            assertEquals(22f, b.getPressure());
        } finally {
            // The option is a static shared by every later test in the JVM. So besides deleting
            // the file it is set back to true, or those tests would run with explosions off.
            Files.delete(file);
            CoreConfig.ENABLE_PRESSURE_CONDUIT_EXPLOSION.set(true);
        }
    }
}
