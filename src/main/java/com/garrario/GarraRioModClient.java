/*
 * Forwards each client post-tick to one shared ReachExtensionHandler.
 */
package com.garrario;

import com.garrario.event.ReachExtensionHandler;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = GarraRioMod.MODID, value = Dist.CLIENT)
public class GarraRioModClient {
    /**
     * Kept as one static instance so the handler's previous-tick selection flag survives between
     * ticks; a fresh handler each tick would never see a transition.
     */
    private static final ReachExtensionHandler reachHandler = new ReachExtensionHandler();

    static {
        GarraRioMod.LOGGER.info("Initialization of the GarraRio client part");
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        reachHandler.onClientTick();
    }
}
