// Stand-in for Minecraft's Inventory: the player's item stacks.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /**
     * Starts empty and grows here; Minecraft's has 36 fixed slots.
     */
    public final List<ItemStack> items = new ArrayList<>();
}
