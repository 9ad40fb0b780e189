// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

/**
 * An item with a count that is empty at zero or below.
 */
public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public int getCount() {
        return count;
    }
}
