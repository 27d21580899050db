// Stand-in for Minecraft's EnumCreatureType: the kinds of spawn lists a biome keeps.
package net.minecraft.entity;

public enum EnumCreatureType {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE
}
