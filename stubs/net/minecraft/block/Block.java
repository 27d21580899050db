// Stand-in for Minecraft's Block: material, states and meta, drops, tile entities and the world callbacks (which do nothing here).
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {

    protected static final Random RANDOM = new Random();

    private final Material material;
    private final MapColor mapColor;
    private float hardness;
    private String unlocalizedName;
    private IBlockState defaultState;
    public boolean field_149783_u;
    protected BlockStateContainer field_176227_L;

    public Block(Material material, MapColor mapColor) {
        this.material = material;
        this.mapColor = mapColor;
        this.field_176227_L = func_180661_e();
        func_180632_j(field_176227_L.func_177621_b());
    }

    public Block(Material material) {
        // This stub always gives MapColor.NONE, while Minecraft's one-argument constructor uses
        // the material's own map colour.
        this(material, MapColor.NONE);
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this);
    }

    protected final void func_180632_j(IBlockState state) {
        this.defaultState = state;
    }

    public final IBlockState func_176223_P() {
        return defaultState;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    public int func_176201_c(IBlockState state) {
        return 0;
    }

    public Material func_149688_o(IBlockState state) {
        return material;
    }

    public MapColor func_180659_g(IBlockState state, IBlockAccess world, BlockPos pos) {
        return mapColor;
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    /**
     * Only the hardness is kept in this stub; Minecraft's setter also raises explosion resistance
     * to at least five times the hardness.
     */
    public Block func_149711_c(float hardness) {
        this.hardness = hardness;
        return this;
    }

    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        return hardness;
    }

    /**
     * The value is dropped in this stub, where Minecraft keeps it as explosion resistance; the
     * sound, tab, opacity, light and harvest level setters below likewise store nothing.
     */
    public Block func_149752_b(float resistance) {
        return this;
    }

    public Block func_149672_a(SoundType sound) {
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        return this;
    }

    public Block func_149713_g(int opacity) {
        return this;
    }

    public Block func_149715_a(float light) {
        return this;
    }

    public void setHarvestLevel(String toolClass, int level) {
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_149745_a(Random random) {
        return 1;
    }

    /** The dropped item, as many times as the quantity dropped says. */
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> drops = new ArrayList<>();
        Item item = func_180660_a(state, RANDOM, fortune);
        for (int i = func_149745_a(RANDOM); i > 0; i--) {
            ItemStack stack = new ItemStack(item);
            if (!stack.func_190926_b()) drops.add(stack);
        }
        return drops;
    }

    public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
        return 0;
    }

    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(this);
    }

    public boolean func_149659_a(Explosion explosion) {
        return true;
    }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return material.isReplaceable();
    }

    public boolean hasTileEntity(IBlockState state) {
        return this instanceof ITileEntityProvider;
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    /**
     * The shape follows the material's solidity in this stub, whereas Minecraft's Block answers
     * SOLID for every face.
     */
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return material.func_76220_a() ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }

    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return func_193383_a(world, state, pos, side) == BlockFaceShape.SOLID;
    }

    public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return 0;
    }

    public boolean func_149740_M(IBlockState state) {
        return false;
    }

    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        return 0;
    }

    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos neighborPos) {
    }

    public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) {
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    public void func_176199_a(World world, BlockPos pos, Entity entity) {
    }
}
