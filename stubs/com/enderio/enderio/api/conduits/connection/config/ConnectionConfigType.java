// Stand-in for Ender IO's ConnectionConfigType.
package com.enderio.enderio.api.conduits.connection.config;

import com.mojang.serialization.MapCodec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public record ConnectionConfigType<T extends ConnectionConfig>(MapCodec<T> codec, StreamCodec<ByteBuf, T> streamCodec,
                                                               T defaultConfig) {
    public static final ResourceLocation REGISTRY =
            ResourceLocation.fromNamespaceAndPath("enderio", "conduit_connection_config_type");
}
