// Stand-in for Ender IO's ConduitBundleBlockEntity.
package com.enderio.enderio.content.conduits.bundle;

import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.api.conduits.ConduitType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public class ConduitBundleBlockEntity extends BlockEntity {
    private final List<Holder<Conduit<?, ?>>> conduits;

    public ConduitBundleBlockEntity(BlockPos pos, List<Holder<Conduit<?, ?>>> conduits) {
        super(pos);
        this.conduits = new ArrayList<>(conduits);
    }

    @Nullable
    public Holder<Conduit<?, ?>> getConduitByType(ConduitType<?> type) {
        return conduits.stream().filter(conduit -> conduit.value().type() == type).findFirst().orElse(null);
    }

    public void removeConduit(Holder<Conduit<?, ?>> conduit, Consumer<ItemStack> drops) { conduits.remove(conduit); }
}
