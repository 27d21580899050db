// Stand-in for Minecraft's DefaultVertexFormats: the vertex layouts the code names.
package net.minecraft.client.renderer.vertex;

/**
 * These carry no elements, unlike Minecraft's.
 */
public class DefaultVertexFormats {

    /** Position only. */
    public static final VertexFormat field_181705_e = new VertexFormat();
    /** Position and colour. */
    public static final VertexFormat field_181706_f = new VertexFormat();
    /** Position, texture and colour. */
    public static final VertexFormat field_181709_i = new VertexFormat();
}
