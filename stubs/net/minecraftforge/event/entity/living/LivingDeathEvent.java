// Stand-in for Forge's LivingDeathEvent: a living entity died from a damage source; can be cancelled.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Forge's version extends LivingEvent and adds getEntityLiving; here only getEntity gives the
 * entity.
 */
public class LivingDeathEvent extends EntityEvent {

    private final DamageSource source;

    public LivingDeathEvent(EntityLivingBase entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
