package com.garrario.event;

import com.garrario.config.ModConfigs;
import com.smartbuildlib.client.ClientSelectionInput;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Handles reach distance extension when a selection is active.
 *
 * Modifies the BLOCK_INTERACTION_RANGE and ENTITY_INTERACTION_RANGE
 * attributes of the client player when the selection state changes:
 * - On selection start → reach extended (configurable via reach_distance in config)
 * - On selection end   → reach reset to vanilla defaults
 */
@OnlyIn(Dist.CLIENT)
public class ReachExtensionHandler {

    /** Vanilla default reach values (in blocks). */
    private static final double DEFAULT_BLOCK_REACH = 4.5;
    /**
     * Reset writes these fixed values, so any base range the player had before the selection began
     * is not restored.
     */
    private static final double DEFAULT_ENTITY_REACH = 3.0;

    /** Track the previous state to detect selection start/end transitions. */
    private boolean wasSelectionActive = false;

    /** Called every client tick to apply/reset reach. */
    public void onClientTick() {
        Minecraft client = Minecraft.getInstance();
        // With no player, the method returns before updating the flag, so a pending transition is
        // handled once a player exists.
        if (client.player == null) return;

        boolean isActive = ClientSelectionInput.isSelectionActive();

        // Attributes are written only on transitions. A changed reach_distance therefore takes
        // effect at the next selection start.
        if (isActive && !wasSelectionActive) {
            // Selection just started → extend reach
            extendReach(client.player);
        } else if (!isActive && wasSelectionActive) {
            // Selection just ended → reset reach
            resetReach(client.player);
        }

        wasSelectionActive = isActive;
    }

    private void extendReach(Player player) {
        // One config value is applied to both block and entity range.
        double configReach = ModConfigs.getReachDistance();

        AttributeInstance blockReach = player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE);
        // A missing attribute instance is skipped, so only the ranges the player actually has are
        // changed.
        if (blockReach != null) {
            blockReach.setBaseValue(configReach);
        }

        AttributeInstance entityReach = player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);
        if (entityReach != null) {
            entityReach.setBaseValue(configReach);
        }
    }

    private void resetReach(Player player) {
        AttributeInstance blockReach = player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE);
        if (blockReach != null) {
            blockReach.setBaseValue(DEFAULT_BLOCK_REACH);
        }

        AttributeInstance entityReach = player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);
        if (entityReach != null) {
            entityReach.setBaseValue(DEFAULT_ENTITY_REACH);
        }
    }
}
