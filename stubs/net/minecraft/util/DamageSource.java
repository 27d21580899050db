// Stand-in for Minecraft's DamageSource: the kind of damage, named by field_76373_n.
package net.minecraft.util;

public class DamageSource {

    public static final DamageSource FALL = new DamageSource("fall");
    public static final DamageSource GENERIC = new DamageSource("generic");

    public final String field_76373_n;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }
}
