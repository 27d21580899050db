// Stand-in for the core library's ability registry: ability classes by name, and the making of one for an entity.
package bralavan.mods.lucraftcore.superpowers.abilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;

public class AbilityRegistry {

	public static final Map<String, Class<? extends AbilityAction>> ABILITIES = new HashMap<>();

	/** As the core makes a registered ability: constructor with the entity, then registerData(). */
	public static AbilityAction createAbility(String name, EntityLivingBase entity) {
		try {
			AbilityAction ability = ABILITIES.get(name).getConstructor(EntityLivingBase.class).newInstance(entity);
			ability.registerData();
			return ability;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
