// Stand-in for Minecraft's SoundEvents: the game sound the code plays (sound is not played here).
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {

    public static final SoundEvent field_187849_gA = new SoundEvent(new ResourceLocation("minecraft", "field_187849_gA"));
}
