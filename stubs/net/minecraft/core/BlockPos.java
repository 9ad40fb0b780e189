// Stand-in for Minecraft's BlockPos: a block position, equal by value.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft, whose betweenClosed reuses one mutable position, this stub builds fresh
 * positions.
 */
public record BlockPos(int x, int y, int z) {
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos immutable() {
        return this;
    }

    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        List<BlockPos> positions = new ArrayList<>();
        for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++)
            for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
                for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++)
                    positions.add(new BlockPos(x, y, z));
        return positions;
    }
}
