// Stand-in for Minecraft's ServerPlayer: its level, its game mode and the chat messages it was sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Keeps a fixed creative flag and records each system message's text in messages.
 */
public class ServerPlayer extends Player {
    public final List<String> messages = new ArrayList<>();
    private final ServerLevel level;
    private final boolean creative;

    public ServerPlayer(ServerLevel level, boolean creative) {
        this.level = level;
        this.creative = creative;
    }

    public ServerLevel serverLevel() {
        return level;
    }

    public boolean isCreative() {
        return creative;
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[chat] " + message.getString());
        messages.add(message.getString());
    }
}
