/*
 * Places one sphere in each 10-by-10-block region of the XZ plane and finds the spheres near a
 * chunk. getRegionSphere derives a region's sphere from the seed and region coordinates and caches
 * it, so repeat calls return the same object and callers can compare spheres by identity.
 * getSpheresForChunk scans the regions reaching MAX_LINK_DIST past the chunk and keeps spheres
 * whose horizontal bounding square overlaps it.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.connect.sphere;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import bralavan.mods.pymtech.dimensions.quantum.gen.connect.Constants;

import net.minecraft.world.World;

public class SphereManager {

    private final World world;
    private final long seed;
    /**
     * Cache keyed by packed region coordinates; entries are never removed.
     */
    private final Map<Long, Sphere> regionSphere = new HashMap<>();

    public SphereManager(World world, long seed) {
        this.world = world;
        this.seed = seed;
    }

    /**
     * Packs X into the high 32 bits and Z into the low 32; masking Z stops a negative value from
     * filling the high half with ones.
     */
    private long regionKey(int regionX, int regionZ) {
        return ((long) regionX << 32) | (regionZ & 0xFFFFFFFFL);
    }

    public Sphere getRegionSphere(int regionX, int regionZ) {
        long key = regionKey(regionX, regionZ);
        if (!regionSphere.containsKey(key)) {
            // The same seed and region always give the same sphere, whatever the call order.
            Random rnd = new Random(seed ^ regionX * 341873128712L ^ regionZ * 132897987541L);
            int baseX = regionX * Constants.REGION_BLOCK_SIZE;
            int baseZ = regionZ * Constants.REGION_BLOCK_SIZE;
            int x = baseX + rnd.nextInt(Constants.REGION_BLOCK_SIZE);
            int z = baseZ + rnd.nextInt(Constants.REGION_BLOCK_SIZE);
            int y = 30 + rnd.nextInt(200); // 30 .. 229
            // Radius ranges from 3 to 7.
            int radius = 3 + rnd.nextInt(5);
            regionSphere.put(key, new Sphere(x, y, z, radius));
        }
        return regionSphere.get(key);
    }

    public List<Sphere> getSpheresForChunk(int chunkX, int chunkZ) {
        List<Sphere> spheres = new ArrayList<>();
        int minRegX = Math.floorDiv(chunkX * 16 - Constants.MAX_LINK_DIST, Constants.REGION_BLOCK_SIZE);
        int maxRegX = Math.floorDiv(chunkX * 16 + 16 + Constants.MAX_LINK_DIST, Constants.REGION_BLOCK_SIZE);
        int minRegZ = Math.floorDiv(chunkZ * 16 - Constants.MAX_LINK_DIST, Constants.REGION_BLOCK_SIZE);
        int maxRegZ = Math.floorDiv(chunkZ * 16 + 16 + Constants.MAX_LINK_DIST, Constants.REGION_BLOCK_SIZE);

        for (int rx = minRegX; rx <= maxRegX; rx++) {
            for (int rz = minRegZ; rz <= maxRegZ; rz++) {
                Sphere s = getRegionSphere(rx, rz);
                if (sphereTouchesChunk(s, chunkX, chunkZ)) spheres.add(s);
            }
        }
        return spheres;
    }

    /**
     * Tests only the X and Z extents, so height never excludes a sphere.
     */
    private boolean sphereTouchesChunk(Sphere s, int chunkX, int chunkZ) {
        int minX = chunkX * 16;
        int maxX = minX + 15;
        int minZ = chunkZ * 16;
        int maxZ = minZ + 15;
        int sxMin = s.x - s.radius, sxMax = s.x + s.radius;
        int szMin = s.z - s.radius, szMax = s.z + s.radius;
        return sxMax >= minX && sxMin <= maxX && szMax >= minZ && szMin <= maxZ;
    }
}
