/*
 * Keeps a conduit's block position as its data and saves it to and loads it from an NBT compound
 * under the "Pos" key.
 */
package com.cysaza.eio_pressure_conduits.conduit;

import com.enderio.api.conduit.ConduitData;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class PressureConduitData implements ConduitData<PressureConduitData> {

    private BlockPos pos; // store current pos of the conduit

    public PressureConduitData(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        if (pos != null) {
            nbt.m_128356_("Pos", pos.m_121878_());
        }
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // A missing key leaves pos as it was, so a tag saved from a null pos does not clear an
        // existing value.
        if (nbt.m_128441_("Pos")) {
            pos = BlockPos.m_122022_(nbt.m_128454_("Pos"));
        }
    }
}
