// Stand-in for Minecraft's SoundCategory: the sound categories the code plays in (sound is not played here).
package net.minecraft.util;

public enum SoundCategory { BLOCKS, PLAYERS }
