// Stand-in for Ender IO's RedstoneControl.
package com.enderio.enderio.api.io;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public enum RedstoneControl {
    ALWAYS_ACTIVE, ACTIVE_WITH_SIGNAL, ACTIVE_WITHOUT_SIGNAL, NEVER_ACTIVE;

    public static final Codec<RedstoneControl> CODEC = Codec.ofEnum(values());
    public static final StreamCodec<ByteBuf, RedstoneControl> STREAM_CODEC =
            ByteBufCodecs.idMapper(id -> values()[id], RedstoneControl::ordinal);

    public boolean isRedstoneSensitive() { return this == ACTIVE_WITH_SIGNAL || this == ACTIVE_WITHOUT_SIGNAL; }

    public boolean isActive(boolean hasSignal) {
        return switch (this) {
            case ALWAYS_ACTIVE -> true;
            case ACTIVE_WITH_SIGNAL -> hasSignal;
            case ACTIVE_WITHOUT_SIGNAL -> !hasSignal;
            case NEVER_ACTIVE -> false;
        };
    }
}
