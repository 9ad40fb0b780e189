package com.garrario;

import com.garrario.config.ModConfigs;
import com.garrario.event.SelectionCompleteListener;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Smart Build — Autobuild Mod
 * Select a 1D/2D/3D region → copy the shape → build filled/outline structures.
 * Survival: consumes blocks from inventory. Creative: free placement.
 *
 * NOTE: Selection and shape geometry come from the GarraRio Lib dependency.
 */
@Mod(GarraRioMod.MODID)
public class GarraRioMod {
    public static final String MODID = "garrario";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    @SuppressWarnings("removal")
    public GarraRioMod(IEventBus modEventBus) {
        LOGGER.info("GarraRio initialization");

        // Config is loaded before the listener is registered, so every build and reach change
        // triggered by a selection reads loaded values.
        ModConfigs.load();

        // Register SelectionCompleteEvent listener → trigger build
        // Events fired by GarraRio Lib; listener registered here
        SelectionCompleteListener.register();
    }
}
