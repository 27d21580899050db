/*
 * Hard-to-break marker block that listens for entity deaths. When a player or tamed wolf dies from
 * a fall near one, it turns the first marker it finds into blue sand and drops a soul stone item
 * above it with a sound. The constructor registers the block object itself on the Forge event bus,
 * so deaths reach the handler through that object, not through a placed block. The handler then
 * scans a box around the death position for markers.
 */
package bralavan.mods.pymtech.blocks.dimension.vormir;

import java.util.ArrayList;
import java.util.List;

import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.items.PTItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BlockDeathTriggerBlock extends Block {

    public BlockDeathTriggerBlock(String name) {
        super(Material.field_151576_e);
        func_149663_c(name);
        setRegistryName(name);
        func_149711_c(6000F);
        func_149752_b(6000F);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Breaking the marker never yields an item.
        return new ArrayList<>();
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().field_70170_p.field_72995_K) return;
        World world = event.getEntity().field_70170_p;
        BlockPos deathPos = event.getEntity().func_180425_c();

        // Проверка: умер от падения (fall damage)
        if (!"fall".equals(event.getSource().field_76373_n)) {
            return;
        }

        // Tamed wolves count as victims along with players; untamed wolves and every other entity
        // are ignored.
        boolean isValidVictim = false;

        if (event.getEntity() instanceof EntityPlayer) {
            isValidVictim = true;
        } else if (event.getEntity() instanceof EntityWolf) {
            EntityWolf wolf = (EntityWolf) event.getEntity();
            if (wolf.func_70909_n()) { // Только приручённые волки
                isValidVictim = true;
            }
        }

        if (!isValidVictim) return;

        // The box spans 81 × 21 × 81 = 137,781 positions: 40 blocks each way horizontally and 10
        // vertically. It is scanned x outermost, then y, then z, and the first marker met wins,
        // not the closest.
        int radius = 40;
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();

        for (int x = -radius; x <= radius; x++) {
            for (int y = -10; y <= 10; y++) {
                for (int z = -radius; z <= radius; z++) {
                    checkPos.func_181079_c(deathPos.func_177958_n() + x,
                            deathPos.func_177956_o() + y,
                            deathPos.func_177952_p() + z);
                    IBlockState state = world.func_180495_p(checkPos);
                    if (state.func_177230_c() instanceof BlockDeathTriggerBlock) {
                        // Заменяем блок на синий песок
                        world.func_175656_a(checkPos.func_185334_h(), PTBlocks.BLUE_SAND.func_176223_P());

                        // Находим точку спавна на поверхности земли
                        BlockPos surfacePos = findSurface(world, checkPos.func_177984_a());

                        // Спавним Soul Stone
                        // Adding 0.5 centres the item on the block in x and z.
                        world.func_72838_d(new EntityItem(world,
                                surfacePos.func_177958_n() + 0.5,
                                surfacePos.func_177956_o(),
                                surfacePos.func_177952_p() + 0.5,
                                new ItemStack(PTItems.SOUL_STONE)));

                        // Играем звук
                        world.func_184133_a(null, surfacePos, SoundEvents.field_187849_gA, SoundCategory.BLOCKS, 1.0F, 1.0F);
                        // Returning here limits each death to one converted marker and one soul
                        // stone.
                        return; // Только одно превращение за раз
                    }
                }
            }
        }
    }

    /**
     * Поднимается вверх от стартовой точки до первого блока воздуха (или верхней границы мира)
     */
    private BlockPos findSurface(World world, BlockPos startPos) {
        // Starts one block above the converted marker. If that block is already air it is returned
        // unchanged; otherwise the position climbs until it reaches an air block or the height
        // from func_72800_K.
        BlockPos pos = startPos;
        while (!world.func_175623_d(pos) && pos.func_177956_o() < world.func_72800_K()) {
            pos = pos.func_177984_a();
        }
        return pos;
    }
}
