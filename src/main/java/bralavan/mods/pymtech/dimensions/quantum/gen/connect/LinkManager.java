package bralavan.mods.pymtech.dimensions.quantum.gen.connect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import bralavan.mods.pymtech.dimensions.quantum.gen.connect.sphere.Sphere;
import bralavan.mods.pymtech.dimensions.quantum.gen.connect.sphere.SphereLink;
import bralavan.mods.pymtech.dimensions.quantum.gen.connect.sphere.SphereManager;

/**
 * Caches, per chunk, the links between spheres touching that chunk and region spheres within
 * MAX_LINK_DIST.
 */
public class LinkManager {

    private final SphereManager sphereManager;
    /**
     * Keyed by packed chunk coordinates. This class never removes entries.
     */
    private final Map<Long, List<SphereLink>> chunkLinks = new HashMap<>();

    public LinkManager(SphereManager sphereManager) {
        this.sphereManager = sphereManager;
    }

    /**
     * Return all links touching this chunk, lazily built.
     */
    public List<SphereLink> getLinksForChunk(int chunkX, int chunkZ) {
        // chunkX fills the high 32 bits. chunkZ is masked to the low 32 so that a negative value
        // cannot overwrite them, e.g. (1, -1) becomes 0x00000001FFFFFFFF.
        long key = ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
        return chunkLinks.computeIfAbsent(key, k -> createLinks(chunkX, chunkZ));
    }

    private List<SphereLink> createLinks(int chunkX, int chunkZ) {
        Set<SphereLink> links = new HashSet<>();
        List<Sphere> local = sphereManager.getSpheresForChunk(chunkX, chunkZ);

        // The chunk widened by MAX_LINK_DIST on each side, in region units. Division rounds
        // down, e.g. chunkX 2 spans blocks -8..88, which gives regions -1..8.
        int minRegX = Math.floorDiv(chunkX * 16 - Constants.MAX_LINK_DIST, Constants.REGION_BLOCK_SIZE);
        int maxRegX = Math.floorDiv(chunkX * 16 + 16 + Constants.MAX_LINK_DIST, Constants.REGION_BLOCK_SIZE);
        int minRegZ = Math.floorDiv(chunkZ * 16 - Constants.MAX_LINK_DIST, Constants.REGION_BLOCK_SIZE);
        int maxRegZ = Math.floorDiv(chunkZ * 16 + 16 + Constants.MAX_LINK_DIST, Constants.REGION_BLOCK_SIZE);

        for (int rx = minRegX; rx <= maxRegX; rx++) {
            for (int rz = minRegZ; rz <= maxRegZ; rz++) {
                Sphere other = sphereManager.getRegionSphere(rx, rz);
                for (Sphere s : local) {
                    if (s == other) continue;
                    if (s.distanceSq(other) <= Constants.MAX_LINK_DIST_SQ) {
                        // The lower-ordered sphere is always a. A pair of two local spheres is
                        // reached from both ends, so it is added only from its lower end.
                        if (isFirst(s, other)) links.add(new SphereLink(s, other));
                        else if (!local.contains(other)) links.add(new SphereLink(other, s));
                    }
                }
            }
        }
        return new ArrayList<>(links);
    }

    /**
     * Lexicographic order on x, then y, then z. Equal coordinates return false.
     */
    private boolean isFirst(Sphere a, Sphere b) {
        if (a.x != b.x) return a.x < b.x;
        if (a.y != b.y) return a.y < b.y;
        return a.z < b.z;
    }
}
