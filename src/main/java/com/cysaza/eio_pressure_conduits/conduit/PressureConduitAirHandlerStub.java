package com.cysaza.eio_pressure_conduits.conduit;

import it.unimi.dsi.fastutil.floats.FloatPredicate;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import me.desht.pneumaticcraft.api.tileentity.IAirHandlerMachine;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Stub/no-op {@link IAirHandlerMachine}.
 *
 * <p>Volume, air and pressure are 0, the pressure limits are 9999, all void methods
 * are no-ops, all collection getters return empty collections, and
 * {@link #serializeNBT()} returns a fresh empty tag.</p>
 *
 * <p>The stub holds no state, so the shared {@link #INSTANCE} can be used everywhere.</p>
 */
public class PressureConduitAirHandlerStub implements IAirHandlerMachine {

    /** The shared stub instance. */
    public static final PressureConduitAirHandlerStub INSTANCE = new PressureConduitAirHandlerStub();

    // -------------------------------------------------------------------------
    // Core volume / air / pressure
    // -------------------------------------------------------------------------

    @Override public int getVolume()                 { return 0; }
    /**
     * Volume stays 0 whatever setBaseVolume or setVolumeUpgrades receive. PressureConduitTicker
     * skips any handler with volume 0 or less, so this handler never sends or receives air there.
     */
    public int getBaseVolume()                       { return 0; }
    public void setBaseVolume(int volume)            { /* no-op */ }
    public int getAir()                              { return 0; }
    /**
     * Added air is discarded, so getAir and getPressure always stay 0.
     */
    @Override public void addAir(int amount)         { /* no-op */ }
    @Override public float getPressure()             { return 0.0f; }

    /**
     * All three limits are far above the constant zero pressure, so this handler never reaches
     * them.
     */
    public float maxPressure()                       { return 9999.0f; }
    public float getDangerPressure()                 { return 9999.0f; }
    public float getCriticalPressure()               { return 9999.0f; }

    public void setPressure(float pressure)                       { /* no-op */ }
    public void setVolumeUpgrades(int upgrades)                   { /* no-op */ }

    /**
     * Ignored, so nothing is ever vented.
     */
    public void enableSafetyVenting(FloatPredicate predicate, Direction dir) {
        // no-op
    }

    public void disableSafetyVenting()               { /* no-op */ }
    public void tick(BlockEntity blockEntity)        { /* no-op */ }

    // -------------------------------------------------------------------------
    // Leaking
    // -------------------------------------------------------------------------

    @Nullable
    public Direction getSideLeaking()                        { return null; }
    /**
     * Ignored, so getSideLeaking always returns null.
     */
    public void setSideLeaking(@Nullable Direction side)     { /* no-op */ }

    // -------------------------------------------------------------------------
    // Queries / connectivity
    // -------------------------------------------------------------------------

    public List<IAirHandlerMachine.Connection> getConnectedAirHandlers(BlockEntity blockEntity) {
        // The shared immutable empty list, so callers cannot add to it.
        return Collections.emptyList();
    }

    public void setConnectableFaces(Collection<Direction> faces) {
        // no-op
    }

    public Tag serializeNBT() {
        // A new tag on every call, so a caller that changes it does not affect later results.
        return new CompoundTag();
    }

    /**
     * Stored data is ignored because the stub has no state to restore.
     */
    public void deserializeNBT(CompoundTag nbt) {
        // no-op
    }

    public void addPendingAir(int amount) {
        // no-op
    }

    // -------------------------------------------------------------------------
    // Manometer
    // -------------------------------------------------------------------------

    public void printManometerMessage(Player player, List<Component> messages) {
        // no-op — stub has no pressure information to display
    }
}
