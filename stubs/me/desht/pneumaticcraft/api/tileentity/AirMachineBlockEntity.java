// Stand-in for a PneumaticCraft machine: pressure = air / volume.
package me.desht.pneumaticcraft.api.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class AirMachineBlockEntity extends BlockEntity {
    private final IAirHandlerMachine airHandler;

    public AirMachineBlockEntity(BlockPos pos, IAirHandlerMachine airHandler) {
        super(pos);
        this.airHandler = airHandler;
    }

    public IAirHandlerMachine airHandler() { return airHandler; }

    /** Air held in a volume; its pressure in bar is air / volume. */
    public static class AirHandler implements IAirHandlerMachine {
        private final int volume;
        private int air;

        public AirHandler(int volume, int air) {
            this.volume = volume;
            this.air = air;
        }

        @Override public float getPressure() { return (float) air / volume; }
        @Override public int getVolume() { return volume; }
        @Override public void addAir(int amount) { air += amount; }
    }
}
