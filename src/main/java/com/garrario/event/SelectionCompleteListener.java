package com.garrario.event;

import com.garrario.build.BuildExecutor;
import com.smartbuildlib.api.SelectionCompleteEvent;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Listens for the SelectionCompleteEvent fired by GarraRio Lib.
 *
 * Hands off to BuildExecutor which handles Creative (free) vs
 * Survival (consume from inventory) mode.
 */
public class SelectionCompleteListener {

    public static void register() {
        // The listener is added to the game event bus, not the mod bus.
        NeoForge.EVENT_BUS.addListener((SelectionCompleteEvent event) -> {
            Player player = event.getPlayer();
            // The event's player may be client-side. Only a ServerPlayer starts a build, so the
            // world is edited only on the server.
            if (player instanceof ServerPlayer serverPlayer) {
                BuildExecutor.startBuild(serverPlayer, event.getSelection());
            }
        });
    }
}
