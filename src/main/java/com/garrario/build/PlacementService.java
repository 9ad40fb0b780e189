package com.garrario.build;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Service for single block placement and validation.
 * Wraps level.setBlock with canPlace / isAir checks.
 */
public class PlacementService {
    private final ServerLevel world;

    public PlacementService(ServerLevel world) {
        this.world = world;
    }

    /**
     * Checks whether a block can be placed at the given position.
     * Placing air onto air is rejected; otherwise the target must be air or replaceable.
     */
    public boolean canPlace(BlockPos pos, BlockState newState) {
        // Only air or a replaceable block can be targeted, so existing solid blocks are never
        // overwritten.
        BlockState current = world.getBlockState(pos);
        if (newState.isAir() && current.isAir()) {
            return false; // no point placing air on air
        }
        return current.isAir() || current.canBeReplaced();
    }

    /**
     * Places a block at the position, with validation checks.
     *
     * @return true if the block was successfully placed
     */
    public boolean place(BlockPos pos, BlockState state) {
        // The check is repeated here so that callers who skip canPlace still cannot replace a
        // solid block.
        if (!canPlace(pos, state)) {
            return false;
        }
        // The return value of setBlock is passed straight through as the placed/not-placed result.
        return world.setBlock(pos, state, Block.UPDATE_ALL); // UPDATE_CLIENTS + UPDATE_NEIGHBORS
    }

    /** Quick check that a position is AIR (for easy filtering). */
    public boolean isAir(BlockPos pos) {
        return world.getBlockState(pos).isAir();
    }
}
