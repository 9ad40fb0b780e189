/*
 * Captures the player's server level and the block state at the selection's first position once,
 * at construction, so every later read of the template sees that snapshot even if the world
 * changes during the build.
 */
package com.garrario.build;

import com.smartbuildlib.api.Selection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Context for a single build operation.
 * Collects player, world, selection, and template state.
 * Used by BuildExecutor to determine mode and placement logic.
 */
public class BuildContext {
    private final ServerPlayer player;
    private final ServerLevel world;
    private final Selection selection;
    private final BlockState templateState;
    private final BlockPos templatePos;

    public BuildContext(ServerPlayer player, Selection selection) {
        this.player = player;
        this.world = player.serverLevel();
        this.selection = selection;
        // The first selected position is the template; whatever block stands there is what the
        // build places.
        this.templatePos = selection.getFirst();
        this.templateState = world.getBlockState(templatePos);
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public ServerLevel getWorld() {
        return world;
    }

    public Selection getSelection() {
        return selection;
    }

    public BlockState getTemplateState() {
        return templateState;
    }

    public BlockPos getTemplatePos() {
        return templatePos;
    }

    /**
     * Read live from the player rather than captured, so it reflects the game mode at the moment
     * of the call.
     */
    public boolean isCreative() {
        return player.isCreative();
    }
}
