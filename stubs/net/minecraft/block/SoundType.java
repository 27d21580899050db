// Stand-in for Minecraft's SoundType: the block sounds the code picks (sound is not played here).
package net.minecraft.block;

public class SoundType {

    /**
     * Unlike Minecraft's, these carry no sounds, volume or pitch.
     */
    public static final SoundType field_185851_d = new SoundType();
    public static final SoundType field_185852_e = new SoundType();
    public static final SoundType field_185853_f = new SoundType();
    public static final SoundType field_185855_h = new SoundType();
}
