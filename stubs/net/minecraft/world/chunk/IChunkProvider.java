// Stand-in for Minecraft's IChunkProvider: the world's chunk source, handed to world generators (none of them reads it).
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
