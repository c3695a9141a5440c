// Stand-in for Minecraft's DyeColor.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY,
    LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public static final Codec<DyeColor> CODEC = Codec.ofEnum(values());
    /**
     * An unknown id throws here; Minecraft maps it to WHITE.
     */
    public static final StreamCodec<ByteBuf, DyeColor> STREAM_CODEC =
            ByteBufCodecs.idMapper(id -> values()[id], DyeColor::ordinal);
}
