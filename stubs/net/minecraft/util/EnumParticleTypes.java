// Stand-in for Minecraft's EnumParticleTypes: the particle kind the code spawns (particles are not drawn here).
package net.minecraft.util;

public enum EnumParticleTypes { SUSPENDED_DEPTH }
