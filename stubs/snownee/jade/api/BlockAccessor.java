// Stand-in for Jade's BlockAccessor (host mod, not served): the block that the player looks at.
package snownee.jade.api;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockAccessor {
    BlockEntity getBlockEntity();
}
