// Stand-in for the core library's AbilityData: the key of one value an ability keeps in its data manager.
package bralavan.mods.lucraftcore.superpowers.abilities.data;

import bralavan.mods.lucraftcore.superpowers.abilities.supplier.EnumSync;

public class AbilityData<T> {

	public final String key;

	public AbilityData(String key) {
		this.key = key;
	}

	/** Saving, syncing and settings are not kept here; these return the data for chaining. */
	public AbilityData<T> disableSaving() {
		return this;
	}

	public AbilityData<T> setSyncType(EnumSync sync) {
		return this;
	}

	public AbilityData<T> enableSetting(String key, String description) {
		return this;
	}
}
