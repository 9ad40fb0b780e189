// Stand-in for Minecraft's Block: its item and its one state, air or not, replaceable or not.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_ALL = 3;
    private final Item item = new Item();
    private final BlockState state;

    public Block(boolean air, boolean replaceable) {
        state = new BlockState(this, air, replaceable);
    }

    public Item asItem() {
        return item;
    }

    public BlockState defaultBlockState() {
        return state;
    }
}
