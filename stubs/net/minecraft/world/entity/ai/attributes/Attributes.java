// Stand-in for Minecraft's Attributes: the two reach attributes.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    BLOCK_INTERACTION_RANGE,
    ENTITY_INTERACTION_RANGE
}
