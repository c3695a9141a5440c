/*
 * Immutable per-connection settings for pressure conduits: whether a side inserts or extracts air,
 * on which dye channel, and whether redstone gates extraction. The ticker reads canInsert and
 * canExtract on every network tick. CODEC persists the values and STREAM_CODEC sends them over the
 * network. reconnected and disconnected derive new instances when a connection is made or broken.
 * The with* helpers return a copy with one field replaced, so callers must keep the returned
 * instance, because the original is unchanged.
 */
package com.cysaza.eio_pressure_conduits.conduit;

import com.enderio.enderio.api.conduits.ConduitRedstoneSignalAware;
import com.enderio.enderio.api.conduits.connection.config.ConnectionConfig;
import com.enderio.enderio.api.conduits.connection.config.ConnectionConfigType;
import com.enderio.enderio.api.conduits.connection.config.IOConnectionConfig;
import com.enderio.enderio.api.conduits.connection.config.RedstoneSensitiveConnectionConfig;
import com.enderio.enderio.api.io.RedstoneControl;
import com.enderio.enderio.api.network.MassiveStreamCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.DyeColor;

/**
 * Connection configuration for a pressure conduit connection.
 *
 * <p>Fields:
 * <ul>
 *   <li>{@code isInsert} / {@code insertChannel}: whether this connection can receive air.</li>
 *   <li>{@code isExtract} / {@code extractChannel}: whether this connection can send air.</li>
 *   <li>{@code insertPriority}: priority of the insert connection.</li>
 *   <li>{@code extractRedstoneControl} / {@code extractRedstoneChannel}: when extract is active.</li>
 * </ul>
 *
 * <p>This class is immutable — all mutation produces a new instance via the {@code with*} methods.
 */
public record PressureConduitConnectionConfig(
        boolean isInsert,
        DyeColor insertChannel,
        boolean isExtract,
        DyeColor extractChannel,
        RedstoneControl extractRedstoneControl,
        DyeColor extractRedstoneChannel,
        int insertPriority
) implements IOConnectionConfig, RedstoneSensitiveConnectionConfig {

    /**
     * Default config: extract only, GREEN channels, redstone control ALWAYS_ACTIVE on the RED channel,
     * insert priority 0.
     */
    public static final PressureConduitConnectionConfig DEFAULT = new PressureConduitConnectionConfig(
            false,
            DyeColor.GREEN,
            true,
            DyeColor.GREEN,
            RedstoneControl.ALWAYS_ACTIVE,
            DyeColor.RED,
            0
    );

    /**
     * Persisted form. insert_priority is optional and decodes as 0 when the key is absent, so
     * saved data without it still loads; each of the other six fields uses fieldOf, so a missing
     * key makes decoding fail.
     */
    public static final MapCodec<PressureConduitConnectionConfig> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.BOOL.fieldOf("is_insert").forGetter(PressureConduitConnectionConfig::isInsert),
                    DyeColor.CODEC.fieldOf("insert_channel").forGetter(PressureConduitConnectionConfig::insertChannel),
                    Codec.BOOL.fieldOf("is_extract").forGetter(PressureConduitConnectionConfig::isExtract),
                    DyeColor.CODEC.fieldOf("extract_channel").forGetter(PressureConduitConnectionConfig::extractChannel),
                    RedstoneControl.CODEC.fieldOf("extract_redstone_control").forGetter(PressureConduitConnectionConfig::extractRedstoneControl),
                    DyeColor.CODEC.fieldOf("extract_redstone_channel").forGetter(PressureConduitConnectionConfig::extractRedstoneChannel),
                    Codec.INT.optionalFieldOf("insert_priority", 0).forGetter(PressureConduitConnectionConfig::insertPriority)
            ).apply(instance, PressureConduitConnectionConfig::new));

    /**
     * Network form: the fields are written and read in this fixed order, so the encoder and
     * decoder must change together. Unlike CODEC, the priority is sent every time as a plain int.
     */
    public static final StreamCodec<ByteBuf, PressureConduitConnectionConfig> STREAM_CODEC =
            MassiveStreamCodec.composite(
                    ByteBufCodecs.BOOL,    PressureConduitConnectionConfig::isInsert,
                    DyeColor.STREAM_CODEC, PressureConduitConnectionConfig::insertChannel,
                    ByteBufCodecs.BOOL,    PressureConduitConnectionConfig::isExtract,
                    DyeColor.STREAM_CODEC, PressureConduitConnectionConfig::extractChannel,
                    RedstoneControl.STREAM_CODEC, PressureConduitConnectionConfig::extractRedstoneControl,
                    DyeColor.STREAM_CODEC, PressureConduitConnectionConfig::extractRedstoneChannel,
                    ByteBufCodecs.INT,     PressureConduitConnectionConfig::insertPriority,
                    PressureConduitConnectionConfig::new
            );

    @Override
    public ConnectionConfig reconnected() {
        // Takes the insert and extract flags from DEFAULT (insert off, extract on) and keeps the
        // channels, redstone settings and priority. A reconnected side therefore extracts again on
        // the channel it used before.
        return new PressureConduitConnectionConfig(
                DEFAULT.isInsert(), this.insertChannel(),
                DEFAULT.isExtract(), this.extractChannel(),
                this.extractRedstoneControl(), this.extractRedstoneChannel(),
                this.insertPriority()
        );
    }

    /**
     * Because channels, redstone settings and priority survive here, a later reconnected() call
     * brings them back unchanged.
     */
    @Override
    public ConnectionConfig disconnected() {
        // A disconnected connection neither inserts nor extracts; the other settings are kept.
        return new PressureConduitConnectionConfig(
                false, this.insertChannel(),
                false, this.extractChannel(),
                this.extractRedstoneControl(), this.extractRedstoneChannel(),
                this.insertPriority()
        );
    }

    @Override
    public boolean canInsert(ConduitRedstoneSignalAware signalAware) {
        // Insertion ignores redstone completely: only isInsert decides, and signalAware is never
        // consulted.
        return isInsert();
    }

    @Override
    public boolean canExtract(ConduitRedstoneSignalAware signalAware) {
        if (!isExtract()) return false;
        // Redstone-sensitive modes ask the node whether extractRedstoneChannel carries a signal,
        // and the control's own isActive turns that answer into a yes or no.
        if (extractRedstoneControl().isRedstoneSensitive()) {
            return extractRedstoneControl().isActive(signalAware.hasRedstoneSignal(extractRedstoneChannel()));
        }
        // A mode that is not redstone-sensitive allows extraction only when it is ALWAYS_ACTIVE;
        // any other such mode blocks it.
        return extractRedstoneControl() == RedstoneControl.ALWAYS_ACTIVE;
    }

    @Override
    public List<DyeColor> getRedstoneSignalColors() {
        // The extract redstone channel is reported as the one colour to watch only when extraction
        // depends on redstone; otherwise the list is empty, since no channel affects this config.
        if (extractRedstoneControl().isRedstoneSensitive()) {
            return List.of(extractRedstoneChannel());
        }
        return List.of();
    }

    @Override
    public ConnectionConfigType<PressureConduitConnectionConfig> type() {
        // Links this config to the registered connection type; the ticker passes that same type to
        // connectionConfig to get a PressureConduitConnectionConfig back.
        return PressureConduitRegistration.CONNECTION_TYPE.get();
    }

    // -------------------------------------------------------------------------
    // Mutation helpers (return new instances — records are immutable)
    // -------------------------------------------------------------------------

    public PressureConduitConnectionConfig withIsInsert(boolean v) {
        // Each helper rebuilds the record with one argument replaced and every other field copied,
        // insertPriority included.
        return new PressureConduitConnectionConfig(v, insertChannel, isExtract, extractChannel,
                extractRedstoneControl, extractRedstoneChannel, insertPriority);
    }

    public PressureConduitConnectionConfig withIsExtract(boolean v) {
        // Setting extract to false here stops extraction only; unlike disconnected(), it leaves
        // isInsert as it is.
        return new PressureConduitConnectionConfig(isInsert, insertChannel, v, extractChannel,
                extractRedstoneControl, extractRedstoneChannel, insertPriority);
    }

    public PressureConduitConnectionConfig withInsertChannel(DyeColor c) {
        return new PressureConduitConnectionConfig(isInsert, c, isExtract, extractChannel,
                extractRedstoneControl, extractRedstoneChannel, insertPriority);
    }

    public PressureConduitConnectionConfig withExtractChannel(DyeColor c) {
        return new PressureConduitConnectionConfig(isInsert, insertChannel, isExtract, c,
                extractRedstoneControl, extractRedstoneChannel, insertPriority);
    }

    /**
     * Changing the control also changes getRedstoneSignalColors: a redstone-sensitive control
     * makes the extract redstone channel relevant, while a non-sensitive one empties that list.
     */
    public PressureConduitConnectionConfig withExtractRedstoneControl(RedstoneControl rc) {
        return new PressureConduitConnectionConfig(isInsert, insertChannel, isExtract, extractChannel,
                rc, extractRedstoneChannel, insertPriority);
    }

    public PressureConduitConnectionConfig withExtractRedstoneChannel(DyeColor c) {
        return new PressureConduitConnectionConfig(isInsert, insertChannel, isExtract, extractChannel,
                extractRedstoneControl, c, insertPriority);
    }
}
