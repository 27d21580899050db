// Stand-in for Minecraft's VertexFormat: names a vertex layout; carries nothing here.
package net.minecraft.client.renderer.vertex;

/**
 * Has no elements here.
 */
public class VertexFormat {
}
