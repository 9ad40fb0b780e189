// Stand-in for Minecraft's ServerLevel: block states by position, air where none was set.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Minecraft, setBlock here ignores its flags and always succeeds.
 */
public class ServerLevel {
    private static final BlockState AIR = new Block(true, true).defaultBlockState();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }
}
