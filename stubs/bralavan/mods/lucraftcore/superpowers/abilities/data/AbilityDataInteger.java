// Stand-in for the core library's AbilityDataInteger: an integer ability value.
package bralavan.mods.lucraftcore.superpowers.abilities.data;

public class AbilityDataInteger extends AbilityData<Integer> {

	public AbilityDataInteger(String key) {
		super(key);
	}
}
