// Stand-in for the core library's Material: the ore materials the mod names.
package bralavan.mods.lucraftcore.materials;

public enum Material {
	COPPER, LEAD, SILVER, NICKEL, TIN, URANIUM, OSMIUM, URU, VIBRANIUM, IRIDIUM, TITANIUM, PALLADIUM
}
