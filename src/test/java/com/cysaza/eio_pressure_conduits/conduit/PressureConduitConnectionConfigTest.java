/*
 * Checks PressureConduitConnectionConfig through its registered type and through its own methods.
 * It covers JSON and byte-stream round trips, optional and required JSON fields, what reconnecting
 * and disconnecting reset, and how the extract and insert checks and the listed redstone channels
 * follow the redstone mode and signals. CHANGED differs from DEFAULT in every field, so a codec or
 * reset that lost or swapped a field fails an equality check.
 */
package com.cysaza.eio_pressure_conduits.conduit;

import com.cysaza.eio_pressure_conduits.example.ExampleHost;
import com.enderio.enderio.api.conduits.connection.config.ConnectionConfigType;
import com.enderio.enderio.api.io.RedstoneControl;
import com.google.gson.JsonObject;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.world.item.DyeColor;

import org.junit.jupiter.api.Test;

import static com.cysaza.eio_pressure_conduits.conduit.PressureConduitConnectionConfig.DEFAULT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PressureConduitConnectionConfigTest {

    /** Every field differs from DEFAULT's. */
    private static final PressureConduitConnectionConfig CHANGED = new PressureConduitConnectionConfig(
            true, DyeColor.BLUE, false, DyeColor.LIME, RedstoneControl.ACTIVE_WITHOUT_SIGNAL, DyeColor.CYAN, 7);

    @Test
    void savesAndSyncsThroughItsRegisteredType() {
        // CONNECTION_TYPE.get() needs the registry event that startMod posts. The other tests here
        // use the config directly and skip it.
        ExampleHost.startMod();
        ConnectionConfigType<PressureConduitConnectionConfig> type = PressureConduitRegistration.CONNECTION_TYPE.get();
        JsonObject json = new JsonObject();
        // encode writes the fields into the given object, so json holds CHANGED's saved form for
        // the removals below.
        type.codec().encode(CHANGED, json);
        assertEquals(CHANGED, type.codec().decode(json));
        ByteBuf buffer = Unpooled.buffer();
        type.streamCodec().encode(buffer, CHANGED);
        assertEquals(CHANGED, type.streamCodec().decode(buffer));

        // insert_priority is optional: without it decoding still succeeds and yields 0.
        json.remove("insert_priority");
        assertEquals(0, type.codec().decode(json).insertPriority());
        // is_insert is required: once it is gone, decoding throws an IllegalArgumentException
        // whose message names the field.
        json.remove("is_insert");
        assertTrue(assertThrows(IllegalArgumentException.class, () -> type.codec().decode(json)).getMessage().contains("is_insert"));
    }

    @Test
    void reconnectingResetsOnlyTheFlagsAndDisconnectingClearsThem() {
        // reconnected turns insertion off and extraction on and keeps every other field of
        // CHANGED, so channels and redstone settings survive.
        assertEquals(CHANGED.withIsInsert(false).withIsExtract(true), CHANGED.reconnected());
        // CHANGED already has extraction off, since DEFAULT extracts and every field differs.
        // Clearing insertion therefore leaves both flags off, with the rest kept.
        assertEquals(CHANGED.withIsInsert(false), CHANGED.disconnected());
    }

    /**
     * DEFAULT's redstone channel is red, as the last test shows. So a blue signal acts as no
     * signal and a red one as a signal.
     */
    private static void assertExtracts(RedstoneControl mode, boolean withoutSignal, boolean withSignal) {
        PressureConduitConnectionConfig config = DEFAULT.withExtractRedstoneControl(mode);
        // A signal on another channel than its own does not count.
        assertEquals(withoutSignal, config.canExtract(channel -> channel == DyeColor.BLUE));
        assertEquals(withSignal, config.canExtract(channel -> channel == DyeColor.RED));
    }

    @Test
    void extractFollowsTheSignalOnItsRedstoneChannelAndInsertIgnoresRedstone() {
        // The four rows match RedstoneControl.isActive: active always, only with a signal, only
        // without one, never.
        assertExtracts(RedstoneControl.ALWAYS_ACTIVE, true, true);
        assertExtracts(RedstoneControl.ACTIVE_WITH_SIGNAL, false, true);
        assertExtracts(RedstoneControl.ACTIVE_WITHOUT_SIGNAL, true, false);
        assertExtracts(RedstoneControl.NEVER_ACTIVE, false, false);
        // The extract flag gates extraction on top of redstone. Insertion depends only on its
        // flag, whatever signals are present.
        assertTrue(DEFAULT.canExtract(channel -> false));
        assertFalse(DEFAULT.withIsExtract(false).canExtract(channel -> false));
        assertTrue(DEFAULT.withIsInsert(true).canInsert(channel -> false));
        assertFalse(DEFAULT.canInsert(channel -> true));
    }

    @Test
    void namesItsRedstoneChannelOnlyInTheSignalModes() {
        // Only the two signal modes (isRedstoneSensitive) report the extract redstone channel,
        // here DEFAULT's red; other modes report none.
        assertEquals(List.of(DyeColor.RED), DEFAULT.withExtractRedstoneControl(RedstoneControl.ACTIVE_WITHOUT_SIGNAL).getRedstoneSignalColors());
        assertEquals(List.of(), DEFAULT.withExtractRedstoneControl(RedstoneControl.ALWAYS_ACTIVE).getRedstoneSignalColors());
    }
}
