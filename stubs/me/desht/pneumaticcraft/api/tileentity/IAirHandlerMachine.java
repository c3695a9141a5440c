// Stand-in for PneumaticCraft's IAirHandlerMachine.
package me.desht.pneumaticcraft.api.tileentity;

public interface IAirHandlerMachine {
    float getPressure();

    int getVolume();

    void addAir(int amount);

    /** A neighbouring air handler joined to this one. */
    interface Connection {
    }
}
