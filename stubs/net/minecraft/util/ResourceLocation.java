// Stand-in for Minecraft's ResourceLocation: a "domain:path" name ("minecraft" when no domain is given).
package net.minecraft.util;

public class ResourceLocation {

    private final String domain;
    private final String path;

    /**
     * Unlike Minecraft, this stub does not lower-case the domain or path, so names that differ
     * only in case stay unequal.
     */
    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    public ResourceLocation(String name) {
        this(name.indexOf(':') < 0 ? "minecraft" : name.substring(0, name.indexOf(':')), name.substring(name.indexOf(':') + 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
