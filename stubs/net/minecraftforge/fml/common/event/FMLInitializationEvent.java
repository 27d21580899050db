// Stand-in for Forge's FMLInitializationEvent: the life-cycle event the loader hands the mod's @Mod.EventHandler.
package net.minecraftforge.fml.common.event;

/**
 * Empty here; Forge's extends FMLStateEvent and reports the mod state.
 */
public class FMLInitializationEvent {
}
