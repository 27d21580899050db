// Stand-in for the core library's AbilityAction: an ability of a living entity that acts when its holder uses it.
package bralavan.mods.lucraftcore.superpowers.abilities;

import bralavan.mods.lucraftcore.superpowers.abilities.data.AbilityDataManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.EntityLivingBase;

public abstract class AbilityAction {

	public final EntityLivingBase entity;
	public final AbilityDataManager dataManager = new AbilityDataManager();

	public AbilityAction(EntityLivingBase entity) {
		this.entity = entity;
	}

	/** Registers the ability's data with its default values; called once after construction. */
	public void registerData() {
	}

	public void drawIcon(Minecraft mc, Gui gui, int x, int y) {
	}

	/** Called when the holder uses the ability; true when it did something. */
	public abstract boolean action();
}
