// Stand-in for Ender IO's MassiveStreamCodec.
package com.enderio.enderio.api.network;

import com.mojang.datafixers.util.Function7;

import java.util.function.Function;

import net.minecraft.network.codec.StreamCodec;

public final class MassiveStreamCodec {
    public static <B, C, T1, T2, T3, T4, T5, T6, T7> StreamCodec<B, C> composite(
            StreamCodec<B, T1> codec1, Function<C, T1> getter1,
            StreamCodec<B, T2> codec2, Function<C, T2> getter2,
            StreamCodec<B, T3> codec3, Function<C, T3> getter3,
            StreamCodec<B, T4> codec4, Function<C, T4> getter4,
            StreamCodec<B, T5> codec5, Function<C, T5> getter5,
            StreamCodec<B, T6> codec6, Function<C, T6> getter6,
            StreamCodec<B, T7> codec7, Function<C, T7> getter7,
            Function7<T1, T2, T3, T4, T5, T6, T7, C> constructor) {
        return StreamCodec.of((buffer, value) -> {
            codec1.encode(buffer, getter1.apply(value));
            codec2.encode(buffer, getter2.apply(value));
            codec3.encode(buffer, getter3.apply(value));
            codec4.encode(buffer, getter4.apply(value));
            codec5.encode(buffer, getter5.apply(value));
            codec6.encode(buffer, getter6.apply(value));
            codec7.encode(buffer, getter7.apply(value));
        }, buffer -> constructor.apply(codec1.decode(buffer), codec2.decode(buffer), codec3.decode(buffer),
                codec4.decode(buffer), codec5.decode(buffer), codec6.decode(buffer), codec7.decode(buffer)));
    }
}
