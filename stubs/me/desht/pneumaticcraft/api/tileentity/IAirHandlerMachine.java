// Stand-in for PneumaticCraft's IAirHandlerMachine (the host mod can't be had here): a machine's air.
package me.desht.pneumaticcraft.api.tileentity;

public interface IAirHandlerMachine {
    float getPressure();

    int getVolume();

    void addAir(int amount);

    /** A neighbouring air handler joined to this one. */
    interface Connection {
    }
}
