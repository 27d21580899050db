/*
 * Builds and decorates chunks for a quantum dimension. Each chunk starts from an empty primer.
 * Spheres and the links between them come per chunk from a SphereManager seeded with the world
 * seed and a LinkManager built on it, and are carved in only where the biome at the sphere or link
 * start is the energy-fields biome; then the chunk's biome bytes are filled. Population later runs
 * one structure generator per chunk, picked by a weighted roll whose weights and generator set
 * depend on the biome at the chunk centre. The remaining interface methods return false, an empty
 * list or null, or do nothing.
 */
package bralavan.mods.pymtech.dimensions.quantum;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.dimensions.BiomeInit;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_madness.WorldGenDodecahedronWithCore;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_madness.WorldGenGreatDodecahedronWithCore;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_madness.WorldGenStellatedDodecahedron;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_madness.WorldGenStellatedDodecahedronRandom;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_void.WorldGenDodecahedron;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_void.WorldGenDodecahedronOre;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_void.WorldGenPiece;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_void.WorldGenPieceOre;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_void.WorldGenPieceRandom;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_wastelands.WorldGenDodecahedronAnomalistic;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_wastelands.WorldGenDodecahedronAnomalisticRandom;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_wastelands.WorldGenSolidDodecahedron;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_wastelands.WorldGenSolidDodecahedronRandom;
import bralavan.mods.pymtech.dimensions.quantum.gen.connect.LinkManager;
import bralavan.mods.pymtech.dimensions.quantum.gen.connect.sphere.QuantumCarver;
import bralavan.mods.pymtech.dimensions.quantum.gen.connect.sphere.Sphere;
import bralavan.mods.pymtech.dimensions.quantum.gen.connect.sphere.SphereLink;
import bralavan.mods.pymtech.dimensions.quantum.gen.connect.sphere.SphereManager;

import net.minecraft.block.BlockFalling;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;

public class QuantumChunkGenerator implements IChunkGenerator {

    private final World world;
    private final SphereManager sphereManager;
    private final LinkManager linkManager;
    private final QuantumCarver carver;

    public QuantumChunkGenerator(World world, long seed) {
        this.world = world;

        this.sphereManager = new SphereManager(world, seed);
        // The link manager is given this same sphere manager instance, so links are drawn from the
        // spheres that chunk generation carves.
        this.linkManager = new LinkManager(sphereManager);

        this.carver = new QuantumCarver();
        
    }

    @Override
    public Chunk func_185932_a(int chunkX, int chunkZ) { // generateChunk
        // The primer starts empty, so any block in the chunk comes from the carver calls below.
        ChunkPrimer primer = new ChunkPrimer();

        // világgeneráló szférás cuccok (csak ha a biome jó)
        List<Sphere> spheres = sphereManager.getSpheresForChunk(chunkX, chunkZ);
        for (Sphere s : spheres) {
            // The biome is read at the sphere centre only, so a sphere whose centre lies in
            // another biome is not carved even if it overlaps the energy fields.
            Biome b = world.func_180494_b(new BlockPos(s.x, s.y, s.z));
            if (b == BiomeInit.QUANTUM_ENERGY_FIELDS) {
                carver.carveSphere(primer, chunkX, chunkZ, s);
            }
        }

        List<SphereLink> links = linkManager.getLinksForChunk(chunkX, chunkZ);
        for (SphereLink link : links) {
            // Only endpoint a decides. A link from a non-field sphere to a field sphere is
            // skipped, while one from a field sphere reaching into another biome is carved in
            // full.
            Biome b = world.func_180494_b(new BlockPos(link.a.x, link.a.y, link.a.z));
            if (b == BiomeInit.QUANTUM_ENERGY_FIELDS) {
                carver.carveChain(primer, chunkX, chunkZ, link.a, link.b);
            }
        }

        Chunk chunk = new Chunk(this.world, primer, chunkX, chunkZ);
        // Biomes are looked up for the 16 by 16 block area whose corner is the chunk's block
        // origin; chunk (2, -1), for example, covers x 32..47 and z -16..-1. Each byte of the
        // chunk's biome array takes the id of the entry at the same index.
        Biome[] biomes = this.world.func_72959_q().func_76933_b(null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] ba = chunk.func_76605_m();

        for (int i = 0; i < ba.length; i++) {
            ba[i] = (byte) Biome.func_185362_a(biomes[i]);
        }

        chunk.func_76603_b();

        return chunk;
    }

    @Override
    public void func_185931_b(int chunkX, int chunkZ) { // populate
        // The centre column at height 64 alone selects the branch; chunk (3, 5), for example,
        // samples block (56, 64, 88). Biome variation elsewhere in the chunk is ignored.
        BlockPos center = new BlockPos(chunkX * 16 + 8, 64, chunkZ * 16 + 8);
        if(world.func_180494_b(center) == BiomeInit.QUANTUM_MADNESS)
        {
            // The static flag is set before the chosen generator runs and cleared right after, so
            // it brackets only that call.
            BlockFalling.field_149832_M = true;
            // The seed adds each chunk coordinate times a fixed large constant to a world value,
            // so populating the same chunk of the same world rolls the same generator and feeds it
            // the same random sequence.
            Random random = new Random(this.world.func_72905_C() + chunkX * 341873128712L + chunkZ * 132897987541L);
            {
                int[] weights = { 40, 20, 30, 10 };
                // Each generator is created fresh only when chosen and shares the seeded random,
                // so the roll below draws from it before the generator does.
                Runnable[] gens = {
                        () -> new WorldGenDodecahedronWithCore().generate(this.world, random, chunkX, chunkZ),
                        () -> new WorldGenGreatDodecahedronWithCore().generate(this.world, random, chunkX, chunkZ),
                        () -> new WorldGenStellatedDodecahedron().generate(this.world, random, chunkX, chunkZ),
                        () -> new WorldGenStellatedDodecahedronRandom().generate(this.world, random, chunkX, chunkZ)
                };

                int total = 0; for (int w : weights) total += w;
                // In this weighted pick, roll falls in 0..total-1 and the first index whose
                // running sum exceeds roll wins. With weights 40, 20, 30, 10, a roll of 55 passes
                // 40, stops at 60 and runs the second generator; each weight is that generator's
                // chance out of 100.
                int roll = random.nextInt(total);
                int acc = 0;
                for (int i = 0; i < weights.length; i++) { acc += weights[i]; if (roll < acc) { gens[i].run(); break; } }
            }
            BlockFalling.field_149832_M = false;
        }

        if(world.func_180494_b(center) == BiomeInit.QUANTUM_WASTELANDS)
        {
            BlockFalling.field_149832_M = true;
            Random random = new Random(this.world.func_72905_C() + chunkX * 341873128712L + chunkZ * 132897987541L);
            {
                // The weights total 100: the two random variants get 45 percent each, and the
                // fixed anomalistic and solid shapes get 5 percent each.
                int[] weights = { 45, 45, 5, 5 };
                Runnable[] gens = {
                        () -> new WorldGenDodecahedronAnomalisticRandom().generate(this.world, random, chunkX, chunkZ),
                        () -> new WorldGenSolidDodecahedronRandom().generate(this.world, random, chunkX, chunkZ),
                        () -> new WorldGenDodecahedronAnomalistic().generate(this.world, random, chunkX, chunkZ),
                        () -> new WorldGenSolidDodecahedron().generate(this.world, random, chunkX, chunkZ),
                };

                int total = 0; for (int w : weights) total += w;
                int roll = random.nextInt(total);
                int acc = 0;
                for (int i = 0; i < weights.length; i++) { acc += weights[i]; if (roll < acc) { gens[i].run(); break; } }
            }
            BlockFalling.field_149832_M = false;
        }

        if(world.func_180494_b(center) == BiomeInit.QUANTUM_VOID)
        {
            BlockFalling.field_149832_M = true;
            Random random = new Random(this.world.func_72905_C() + chunkX * 341873128712L + chunkZ * 132897987541L);
            {
                // The weights total 100, and each ore variant gets 1 percent. Because the test is
                // roll < acc, a roll of 65 passes 32 and 65 and lands on the third entry, the
                // piece ore generator, at the 66 boundary.
                int[] weights = { 32, 33, 1, 33, 1 };
                Runnable[] gens = {
                        () -> new WorldGenPieceRandom().generate(this.world, random, chunkX, chunkZ),
                        () -> new WorldGenPiece().generate(this.world, random, chunkX, chunkZ),
                        () -> new WorldGenPieceOre().generate(this.world, random, chunkX, chunkZ),
                        () -> new WorldGenDodecahedron().generate(this.world, random, chunkX, chunkZ),
                        () -> new WorldGenDodecahedronOre().generate(this.world, random, chunkX, chunkZ)
                };

                int total = 0; for (int w : weights) total += w;
                int roll = random.nextInt(total);
                int acc = 0;
                for (int i = 0; i < weights.length; i++) { acc += weights[i]; if (roll < acc) { gens[i].run(); break; } }
            }
            BlockFalling.field_149832_M = false;
            // The three biome checks run in sequence, so a centre matching none of them leaves the
            // chunk undecorated.
            return;
        }

    }

    @Override
    public boolean func_185933_a(Chunk chunkIn, int x, int z) { return false; }

    @Override
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType type, BlockPos pos) { return Collections.emptyList(); }

    @Override
    public BlockPos func_180513_a(World worldIn, String name, BlockPos pos, boolean findUnexplored) { return null; }

    @Override
    public boolean func_193414_a(World worldIn, String name, BlockPos pos) { return false; }

    @Override
    public void func_180514_a(Chunk chunkIn, int x, int z) {}
}
