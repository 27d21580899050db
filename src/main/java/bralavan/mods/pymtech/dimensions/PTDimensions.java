/*
 * Makes the mod's four dimension types, each tying a name, a suffix, a configured id and a
 * provider class, and offers a test for the Quantum Realm. The types are made when the class loads
 * and read the PTConfig ids at that moment, so later edits to the config fields do not move them.
 * registerDimensions then hands each type to DimensionManager under the id its func_186068_a
 * returns; PymTech.preInit calls it once.
 */
package bralavan.mods.pymtech.dimensions;

import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.dimensions.microscopic.provider.WorldProviderMicroscopic;
import bralavan.mods.pymtech.dimensions.quantum.provider.WorldProviderQuantumRealm;
import bralavan.mods.pymtech.dimensions.soul.provider.SoulWorldProvider;
import bralavan.mods.pymtech.dimensions.vormir.WorldProviderVormir;

import net.minecraft.world.DimensionType;
import net.minecraftforge.common.DimensionManager;

/**
 * The mod's four dimension types, each with its provider and its id from the config.
 */
public class PTDimensions {

    public static final DimensionType QUANTUM_REALM = DimensionType.register("quantum_realm", "_quantum_realm", PTConfig.QUANTUM_REALM_DIMENSION_ID, WorldProviderQuantumRealm.class, false);
    public static final DimensionType MICROSCOPIC = DimensionType.register("microscopic", "_microscopic", PTConfig.MICROSCOPIC_DIMENSION_ID, WorldProviderMicroscopic.class, false);
    public static final DimensionType SOUL_WORLD = DimensionType.register("soul_world", "_soul_world", PTConfig.SOUL_DIMENSION_ID, SoulWorldProvider.class, false);
    public static final DimensionType VORMIR = DimensionType.register("vormir", "_vormir", PTConfig.VORMIR_DIMENSION_ID, WorldProviderVormir.class, false);

    public static void registerDimensions() {
        DimensionManager.registerDimension(QUANTUM_REALM.func_186068_a(), QUANTUM_REALM);
        DimensionManager.registerDimension(MICROSCOPIC.func_186068_a(), MICROSCOPIC);
        DimensionManager.registerDimension(SOUL_WORLD.func_186068_a(), SOUL_WORLD);
        DimensionManager.registerDimension(VORMIR.func_186068_a(), VORMIR);
    }

    /**
     * True only for the Quantum Realm itself.
     */
    public static boolean isQuantumDimension(int dimension) {
        // With the default ids, 2 returns true, while 3, the Microscopic dimension, and every
        // other id return false.
        return dimension == QUANTUM_REALM.func_186068_a();
    }

}
