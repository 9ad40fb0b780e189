// Stand-in for Minecraft's Player: an inventory and the two reach attributes.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Holds an inventory and two reach attributes, starting at 4.5 and 3.0.
 */
public class Player {
    private final Inventory inventory = new Inventory();
    private final Map<Attributes, AttributeInstance> attributes = new EnumMap<>(Map.of(
            Attributes.BLOCK_INTERACTION_RANGE, new AttributeInstance(4.5),
            Attributes.ENTITY_INTERACTION_RANGE, new AttributeInstance(3.0)));

    public Inventory getInventory() {
        return inventory;
    }

    public AttributeInstance getAttribute(Attributes attribute) {
        return attributes.get(attribute);
    }
}
