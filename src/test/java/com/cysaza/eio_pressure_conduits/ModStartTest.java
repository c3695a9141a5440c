/*
 * Starts the mod through ExampleHost and checks three results: the container keeps CoreConfig.SPEC
 * as its COMMON config, the connection config type is bound, and the shipped conduit JSON decodes
 * to a rate of 1000 and a max of 20.0.
 */
package com.cysaza.eio_pressure_conduits;

import com.cysaza.eio_pressure_conduits.conduit.PressureConduit;
import com.cysaza.eio_pressure_conduits.config.CoreConfig;
import com.cysaza.eio_pressure_conduits.example.ExampleHost;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

import static com.cysaza.eio_pressure_conduits.conduit.PressureConduitRegistration.CONNECTION_TYPE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class ModStartTest {

    @Test
    void modRegistersItsConfigAndTypesAndLoadsItsConduitDefinition() throws Exception {
        ModContainer container = ExampleHost.startMod();
        // assertSame, so the container must hold this very spec instance, not an equal copy.
        assertSame(CoreConfig.SPEC, container.configs().get(ModConfig.Type.COMMON));
        assertNotNull(CONNECTION_TYPE.get());
        // Decoded through PRESSURE_TYPE.get().codec().
        assertEquals(new PressureConduit(1000, 20.0f), ExampleHost.loadConduit());
    }
}
