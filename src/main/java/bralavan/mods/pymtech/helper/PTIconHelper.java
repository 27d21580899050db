/*
 * Holds the location of the ability icon sheet under the pymtech namespace.
 */
package bralavan.mods.pymtech.helper;

import net.minecraft.util.ResourceLocation;

public class PTIconHelper 
{

	/**
	 * Ability icons, 32 x 32 each.
	 */
	public static final ResourceLocation ICON_TEX = new ResourceLocation("pymtech", "textures/gui/ability_icons.png");

}
