package com.cysaza.eio_pressure_conduits.conduit;

import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.api.conduits.ConduitType;
import com.enderio.enderio.api.conduits.connection.path.PathProperty;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * The pressure conduit, as defined by its data file: how much air a path may move each tick and the
 * pressure above which a connected machine makes it explode.
 */
public record PressureConduit(int transferRatePerTick, float maxPressure)
        implements Conduit<PressureConduit, PressureConduitConnectionConfig> {

    public static final MapCodec<PressureConduit> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.fieldOf("transfer_rate").forGetter(PressureConduit::transferRatePerTick),
            Codec.FLOAT.fieldOf("max_pressure").forGetter(PressureConduit::maxPressure)
    ).apply(instance, PressureConduit::new));

    /**
     * The most air a path may move in one tick: the lowest transfer rate of the pressure conduits it
     * runs through.
     */
    public static final PathProperty<Integer> PATH_MAX_TRANSFER_RATE = conduits -> conduits.stream()
            .mapToInt(conduit -> ((PressureConduit) conduit).transferRatePerTick()).min().orElse(0);

    @Override
    public ConduitType<PressureConduit> type() {
        return PressureConduitRegistration.PRESSURE_TYPE.get();
    }
}
