/*
 * Makes the two sound events when the class loads, and registers them when preInit calls
 * registerSounds.
 */
package bralavan.mods.pymtech.sounds;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The sounds of the Quantum Realm transition screen.
 */
public class PTSoundEvents 
{

	public static final SoundEvent QUANTUM_REALM_ENTER = create("quantum_realm_enter");
	public static final SoundEvent QUANTUM_REALM_LEAVE = create("quantum_realm_leave");

	public static void registerSounds() 
	{
		ForgeRegistries.SOUND_EVENTS.register(QUANTUM_REALM_ENTER);
		ForgeRegistries.SOUND_EVENTS.register(QUANTUM_REALM_LEAVE);
	}

	private static SoundEvent create(String name) 
	{
		ResourceLocation location = new ResourceLocation("pymtech", name);
		// The event's own location and its registry name are the same ResourceLocation, e.g.
		// pymtech:quantum_realm_enter.
		return new SoundEvent(location).setRegistryName(location);
	}

}
