// Stand-in for Minecraft's BlockFaceShape: the shape a block shows on one face.
package net.minecraft.block.state;

/**
 * Only two of Minecraft's shapes exist here.
 */
public enum BlockFaceShape { SOLID, UNDEFINED }
