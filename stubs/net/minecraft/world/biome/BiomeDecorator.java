// Stand-in for Minecraft's BiomeDecorator: the per-chunk feature counts a biome sets; the decoration itself is not rebuilt.
package net.minecraft.world.biome;

public class BiomeDecorator {

    public int field_76832_z;
    public int field_76802_A;
    public int field_76803_B;
    public int field_76798_D;
}
