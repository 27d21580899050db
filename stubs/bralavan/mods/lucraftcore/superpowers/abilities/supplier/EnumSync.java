// Stand-in for the core library's EnumSync: to whom an ability value is synced.
package bralavan.mods.lucraftcore.superpowers.abilities.supplier;

public enum EnumSync {
	EVERYONE
}
