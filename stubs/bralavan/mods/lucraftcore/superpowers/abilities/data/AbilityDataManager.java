// Stand-in for the core library's ability data manager: the values of one ability, by their data key.
package bralavan.mods.lucraftcore.superpowers.abilities.data;

import java.util.HashMap;
import java.util.Map;

public class AbilityDataManager {

	private final Map<AbilityData<?>, Object> values = new HashMap<>();

	public <T> void register(AbilityData<T> data, T defaultValue) {
		values.put(data, defaultValue);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(AbilityData<T> data) {
		return (T) values.get(data);
	}
}
