// Stand-in for Minecraft's DimensionType: a dimension id with the provider class its worlds are made from.
package net.minecraft.world;

public final class DimensionType {

    public static final DimensionType OVERWORLD = new DimensionType(0, WorldProviderSurface.class);

    private final int id;
    private final Class<? extends WorldProvider> provider;

    private DimensionType(int id, Class<? extends WorldProvider> provider) {
        this.id = id;
        this.provider = provider;
    }

    public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        // Ignores name, suffix and keepLoaded and adds no enum constant, unlike Forge's register.
        return new DimensionType(id, provider);
    }

    public int func_186068_a() {
        return id;
    }

    /** A new provider for a world of this dimension. */
    public WorldProvider func_186070_d() {
        try {
            return provider.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
