// Stand-in for Minecraft's BlockState: the state of a block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/**
 * Its air and replaceable flags are fixed when it is constructed.
 */
public class BlockState {
    private final Block block;
    private final boolean air;
    private final boolean replaceable;

    public BlockState(Block block, boolean air, boolean replaceable) {
        this.block = block;
        this.air = air;
        this.replaceable = replaceable;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        return air;
    }

    public boolean canBeReplaced() {
        return replaceable;
    }
}
