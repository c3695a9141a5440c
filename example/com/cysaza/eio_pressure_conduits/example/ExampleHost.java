/*
 * Runs the mod outside a game. startMod builds the mod on a fresh event bus and then fires the two
 * registry events. loadConduit decodes the bundled conduit JSON with the pressure type's codec.
 * jadeTooltip runs every provider the Jade plugin registers against one block entity and collects
 * the text. main chains these: it builds one bundle between an extracting machine to the west and
 * an inserting one to the east, prints the saved extract config, ticks the network three times and
 * prints the tooltip, then overfills the extracting machine and ticks once more. startMod must run
 * before loadConduit, because loadConduit reads PRESSURE_TYPE.
 */
package com.cysaza.eio_pressure_conduits.example;

import com.cysaza.eio_pressure_conduits.EIOPressureConduitsMod;
import com.cysaza.eio_pressure_conduits.compat.jade.PressureConduitJadePlugin;
import com.cysaza.eio_pressure_conduits.conduit.PressureConduit;
import com.cysaza.eio_pressure_conduits.conduit.PressureConduitConnectionConfig;
import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.api.conduits.ConduitType;
import com.enderio.enderio.api.conduits.connection.ConduitBlockConnection;
import com.enderio.enderio.api.conduits.connection.config.ConnectionConfigType;
import com.enderio.enderio.api.conduits.network.ConduitNetwork;
import com.enderio.enderio.api.conduits.network.node.ConduitNode;
import com.enderio.enderio.content.conduits.bundle.ConduitBundleBlockEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.desht.pneumaticcraft.api.tileentity.AirMachineBlockEntity;
import me.desht.pneumaticcraft.api.tileentity.AirMachineBlockEntity.AirHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.registries.RegisterEvent;

import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.config.IPluginConfig;

import static com.cysaza.eio_pressure_conduits.conduit.PressureConduitRegistration.CONNECTION_TYPE;
import static com.cysaza.eio_pressure_conduits.conduit.PressureConduitRegistration.PRESSURE_TYPE;

/** Does the host's part around the mod, through the stand-ins in stubs/. */
public class ExampleHost {

    /** Constructs the mod on a real mod bus, then posts the registry events as NeoForge does. */
    public static ModContainer startMod() {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(EIOPressureConduitsMod.MODID);
        // The mod is built before anything is posted, so whatever it attaches to modBus is
        // listening when the RegisterEvents arrive. PressureConduitRegistration.register attaches
        // its deferred registers to the bus it is given, and their holders are bound only when the
        // matching event comes.
        new EIOPressureConduitsMod(modBus, container);
        modBus.post(new RegisterEvent(ConduitType.REGISTRY));
        modBus.post(new RegisterEvent(ConnectionConfigType.REGISTRY));
        return container;
    }

    /** Decodes the shipped conduit definition with the pressure conduit type's codec. */
    public static PressureConduit loadConduit() throws IOException {
        // The leading slash makes the lookup start at the classpath root. If the file is absent,
        // getResourceAsStream returns null and the InputStreamReader constructor throws
        // NullPointerException.
        try (Reader in = new InputStreamReader(ExampleHost.class.getResourceAsStream(
                "/data/eio_pressure_conduits/enderio/conduit/pressure_conduit.json"), StandardCharsets.UTF_8)) {
            // ModStartTest expects this to give a transfer rate of 1000 and a max pressure of
            // 20.0.
            return PRESSURE_TYPE.get().codec().decode(JsonParser.parseReader(in).getAsJsonObject());
        }
    }

    /** The lines that the registered Jade providers add for a block entity. */
    public static List<String> jadeTooltip(BlockEntity blockEntity) {
        List<IBlockComponentProvider> providers = new ArrayList<>();
        // registerClient hands over each provider with the block class it targets. The class is
        // dropped here, so every provider sees the entity whatever its type and must skip
        // non-bundles itself, which PressureConduitJadePluginTest checks with a plain BlockEntity.
        new PressureConduitJadePlugin().registerClient((provider, blockClass) -> providers.add(provider));
        List<String> lines = new ArrayList<>();
        // Each appended line is flattened to its plain string. The accessor always returns
        // blockEntity, and the config is an anonymous IPluginConfig that overrides nothing.
        providers.forEach(provider -> provider.appendTooltip(line -> lines.add(line.getString()),
                () -> blockEntity, new IPluginConfig() { }));
        return lines;
    }

    public static void main(String[] args) throws IOException {
        startMod();
        PressureConduit conduit = loadConduit();
        System.out.printf("Pressure conduit from its data file: transfer rate %d per tick, max pressure %.1f bar%n",
                conduit.transferRatePerTick(), conduit.maxPressure());

        // One bundle holding the conduit; machine A to its west extracts, machine B to its east inserts.
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        Holder<Conduit<?, ?>> holder = Holder.direct(conduit);
        ConduitBundleBlockEntity bundle = new ConduitBundleBlockEntity(pos, List.of(holder));
        level.setBlockEntity(bundle);
        // Both volumes are 1000 and pressure reads as air / 1000, as the ticker test's bar helper
        // shows. So A starts at 5000 air (5 bar) and B at 1000 air (1 bar).
        AirHandler a = new AirHandler(1000, 5000);
        AirHandler b = new AirHandler(1000, 1000);
        level.setBlockEntity(new AirMachineBlockEntity(pos.relative(Direction.WEST), a));
        level.setBlockEntity(new AirMachineBlockEntity(pos.relative(Direction.EAST), b));
        // The node carries no redstone signals. DEFAULT still extracts without one, as the config
        // test's canExtract(channel -> false) case shows.
        ConduitNode node = new ConduitNode(pos, holder, Set.of());
        PressureConduitConnectionConfig extract = PressureConduitConnectionConfig.DEFAULT;
        // Both configs derive from DEFAULT, so their channels match and
        // ConduitNetwork.insertConnectionsFrom pairs the west extract with the east insert. The
        // insert side turns extraction off and insertion on.
        PressureConduitConnectionConfig insert = PressureConduitConnectionConfig.DEFAULT
                .withIsExtract(false).withIsInsert(true);
        // Both connections hang off the one node, so the path between them has a single distinct
        // conduit. Its cap is therefore that conduit's 1000 air per tick.
        ConduitNetwork network = new ConduitNetwork(List.of(
                new ConduitBlockConnection(node, Direction.WEST, extract),
                new ConduitBlockConnection(node, Direction.EAST, insert)));

        JsonObject saved = new JsonObject();
        CONNECTION_TYPE.get().codec().encode(extract, saved);
        System.out.println("Extract connection config as saved: " + saved);

        // By the rule PressureConduitTickerTest checks: evening out 5000 and 1000 air needs 2000,
        // capped at 1000, so tick 1 gives A 4 and B 2. Tick 2 moves the last 1000 for 3 and 3, and
        // tick 3 moves nothing.
        for (int tick = 1; tick <= 3; tick++) {
            PRESSURE_TYPE.get().ticker().tick(level, network);
            System.out.printf("Tick %d: A %.1f bar, B %.1f bar%n", tick, a.getPressure(), b.getPressure());
        }

        System.out.println("Jade tooltip on the bundle:");
        jadeTooltip(bundle).forEach(line -> System.out.println("  " + line));

        // 3000 + 22000 puts A at 25 bar, above the conduit's 20 bar max. Going by the ticker test,
        // the extract side should explode once at the bundle centre (0.5, 64.5, 0.5), and the
        // bundle should no longer hold the conduit, so the last check prints false.
        a.addAir(22000);
        System.out.printf("A raised to %.1f bar%n", a.getPressure());
        PRESSURE_TYPE.get().ticker().tick(level, network);
        System.out.printf("Tick 4: A %.1f bar, B %.1f bar, explosions: %s, bundle still holds the conduit: %b%n",
                a.getPressure(), b.getPressure(), level.explosions, bundle.getConduitByType(PRESSURE_TYPE.get()) != null);
    }
}
