// Stand-in for Ender IO's ConduitType.
package com.enderio.enderio.api.conduits;

import com.enderio.enderio.api.conduits.ticker.ConduitTickerBase;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;

public record ConduitType<T extends Conduit<T, ?>>(MapCodec<T> codec, ConduitTickerBase<T> ticker) {
    public static final ResourceLocation REGISTRY = ResourceLocation.fromNamespaceAndPath("enderio", "conduit_type");
}
