package com.garrario.build;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Inventory helpers for Survival builds: finds and consumes
 * the item of the template block.
 */
public class InventoryUtil {

    public static boolean hasBlock(ServerPlayer player, BlockState state) {
        return findStack(player, state) != null;
    }

    /** Takes one item of the block; false if the player has none left. */
    public static boolean consumeBlock(ServerPlayer player, BlockState state) {
        ItemStack stack = findStack(player, state);
        if (stack == null) {
            return false;
        }
        // Shrinks the found stack in place; once its count reaches 0 it is skipped as empty.
        stack.shrink(1);
        return true;
    }

    /**
     * Scans only the main inventory list, in order, and returns the first non-empty stack of the
     * block's item, or null.
     */
    private static ItemStack findStack(ServerPlayer player, BlockState state) {
        Item item = state.getBlock().asItem();
        for (ItemStack stack : player.getInventory().items) {
            if (!stack.isEmpty() && stack.is(item)) {
                return stack;
            }
        }
        return null;
    }
}
