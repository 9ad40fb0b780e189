// Replacement for GarraRio Lib's SelectionCompleteEvent: posted when a player ends a selection.
package com.smartbuildlib.api;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class SelectionCompleteEvent extends Event {
    private final Player player;
    private final Selection selection;

    public SelectionCompleteEvent(Player player, Selection selection) {
        this.player = player;
        this.selection = selection;
    }

    public Player getPlayer() {
        return player;
    }

    public Selection getSelection() {
        return selection;
    }
}
