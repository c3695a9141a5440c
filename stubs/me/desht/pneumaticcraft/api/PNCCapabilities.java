// Stand-in for PneumaticCraft's PNCCapabilities.
package me.desht.pneumaticcraft.api;

import java.util.Optional;

import me.desht.pneumaticcraft.api.tileentity.AirMachineBlockEntity;
import me.desht.pneumaticcraft.api.tileentity.IAirHandlerMachine;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The side is ignored here, unlike PneumaticCraft's lookup.
 */
public final class PNCCapabilities {
    public static Optional<IAirHandlerMachine> getAirHandler(BlockEntity blockEntity, Direction side) {
        return blockEntity instanceof AirMachineBlockEntity machine ? Optional.of(machine.airHandler()) : Optional.empty();
    }
}
