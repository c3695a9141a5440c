// Stand-in for Minecraft's Level; records explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public class Level {
    public enum ExplosionInteraction { BLOCK }

    public record Explosion(double x, double y, double z, float power) {
    }

    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos(), blockEntity); }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Only records the blast here; Minecraft's explode also damages blocks and entities.
     */
    public void explode(@Nullable Entity source, double x, double y, double z, float power,
                        ExplosionInteraction interaction) { explosions.add(new Explosion(x, y, z, power)); }
}
