// Stand-in for Minecraft's EntityPlayer: a player with inventory, held items, creative flag, eye height and received messages.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {

    public final String name;
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public Container field_71070_bA = new Container();
    public float eyeHeight = 1.62F;
    public boolean creative;
    /** Every message sent to this player, oldest first. */
    public final List<TextComponentString> messages = new ArrayList<>();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public float func_70047_e() {
        return eyeHeight;
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.mainInventory[field_71071_by.currentItem] : field_71071_by.offHandInventory[0];
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND)
            field_71071_by.mainInventory[field_71071_by.currentItem] = stack;
        else
            field_71071_by.offHandInventory[0] = stack;
    }

    public boolean func_184812_l_() {
        return creative;
    }

    /** Throws the stack from the eyes into the world. */
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        // Unlike Minecraft, this stub gives the dropped item no throw motion or pickup delay,
        // ignores traceItem, and drops an empty stack instead of returning null.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + eyeHeight - 0.3, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    /**
     * Always true in this stub, whereas Minecraft checks the player's edit permission and the
     * stack's placement rules.
     */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
        return true;
    }

    public void func_145747_a(TextComponentString message) {
        messages.add(message);
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.PLAYERS;
    }
}
