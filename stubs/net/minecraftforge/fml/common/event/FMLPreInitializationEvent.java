// Stand-in for Forge's FMLPreInitializationEvent: the life-cycle event the loader hands the mod's @Mod.EventHandler.
package net.minecraftforge.fml.common.event;

/**
 * Empty here, unlike Forge's, which gives the mod log and configuration files.
 */
public class FMLPreInitializationEvent {
}
