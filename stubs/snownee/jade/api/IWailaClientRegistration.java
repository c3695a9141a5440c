// Stand-in for Jade's IWailaClientRegistration (host mod, not served): takes a provider for blocks of a class.
package snownee.jade.api;

import net.minecraft.world.level.block.Block;

public interface IWailaClientRegistration {
    void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass);
}
