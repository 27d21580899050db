/*
 * Creates each mod biome once as a static constant and, through registerBiomes, gives each one a
 * registry name, adds it to Forge's biome registry, tags it in the biome dictionary and adds it to
 * the spawn-biome list. The constants exist as soon as the class loads, so registerBiomes only has
 * to be called at the point where the biome registry accepts entries. Each call registers the same
 * instances again, since nothing records that registration already happened.
 */
package bralavan.mods.pymtech.dimensions;

import bralavan.mods.pymtech.dimensions.microscopic.biome.BiomeMicroscopic;
import bralavan.mods.pymtech.dimensions.quantum.biome.BiomeQuantumEnergyFields;
import bralavan.mods.pymtech.dimensions.quantum.biome.BiomeQuantumMadness;
import bralavan.mods.pymtech.dimensions.quantum.biome.BiomeQuantumVoid;
import bralavan.mods.pymtech.dimensions.quantum.biome.BiomeQuantumWastelands;
import bralavan.mods.pymtech.dimensions.soul.biome.BiomeSoul;
import bralavan.mods.pymtech.dimensions.vormir.biome.BiomeVormir;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BiomeInit {

    // Biome Init
    public static final Biome QUANTUM_ENERGY_FIELDS = new BiomeQuantumEnergyFields();
    public static final Biome QUANTUM_WASTELANDS = new BiomeQuantumWastelands();
    public static final Biome QUANTUM_VOID = new BiomeQuantumVoid();
    public static final Biome QUANTUM_MADNESS = new BiomeQuantumMadness();
    public static final Biome MICROSCOPIC = new BiomeMicroscopic();
    public static final Biome VORMIR = new BiomeVormir();
    public static final Biome SOUL = new BiomeSoul();

    /**
     * Every biome receives the same COOL type, and the trailing arguments become its dictionary
     * tags.
     */
    public static void registerBiomes() {

        // The four quantum biomes and the microscopic biome share the MAGICAL and RARE tags.
        initBiome(QUANTUM_ENERGY_FIELDS, "Quantum Energy Fields", BiomeManager.BiomeType.COOL, BiomeDictionary.Type.MAGICAL, BiomeDictionary.Type.RARE);
        initBiome(QUANTUM_WASTELANDS, "Quantum Wastelands", BiomeManager.BiomeType.COOL, BiomeDictionary.Type.MAGICAL, BiomeDictionary.Type.RARE);
        initBiome(QUANTUM_VOID, "Quantum Void", BiomeManager.BiomeType.COOL, BiomeDictionary.Type.MAGICAL, BiomeDictionary.Type.RARE);
        initBiome(QUANTUM_MADNESS, "Quantum Madness", BiomeManager.BiomeType.COOL, BiomeDictionary.Type.MAGICAL, BiomeDictionary.Type.RARE);
        initBiome(MICROSCOPIC, "Microscopic", BiomeManager.BiomeType.COOL, BiomeDictionary.Type.MAGICAL, BiomeDictionary.Type.RARE);
        // Vormir swaps MAGICAL for SANDY but stays RARE.
        initBiome(VORMIR, "Vormir", BiomeManager.BiomeType.COOL, BiomeDictionary.Type.SANDY, BiomeDictionary.Type.RARE);
        // Soul is the only biome without RARE and carries three tags instead of two.
        initBiome(SOUL, "Soul", BiomeManager.BiomeType.COOL, BiomeDictionary.Type.VOID, BiomeDictionary.Type.END, BiomeDictionary.Type.OCEAN);
    }

    /**
     * Applies the steps to one biome in a fixed order and returns that same biome, a return value
     * the calls above do not use.
     */
    private static Biome initBiome(Biome biome, String name, BiomeManager.BiomeType bType, BiomeDictionary.Type... types) {
        biome.setRegistryName(name);
        // Must follow setRegistryName, because Forge registries key each entry by its registry
        // name.
        ForgeRegistries.BIOMES.register(biome);
        BiomeDictionary.addTypes(biome, types);
        // Makes the biome one of those the world can choose when picking a spawn location.
        BiomeManager.addSpawnBiome(biome);
        return biome;
    }

}
