// Stand-in for Minecraft's World: chunks generated and populated through the provider, block states, tile entities, block ray trace, scheduled block ticks, entities and the tick.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public abstract class World implements IBlockAccess {

    private static final int[][] NEIGHBOURS = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};

    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final Random field_73012_v = new Random();
    private final long seed;
    private final IChunkGenerator generator;
    private final IChunkProvider chunkProvider = new IChunkProvider() {
    };
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long time;

    /** Makes the dimension's provider, joins it to this world, then takes its chunk generator. */
    protected World(int dimension, long seed, boolean isRemote) {
        this.seed = seed;
        this.field_72995_K = isRemote;
        this.field_73011_w = DimensionManager.getProviderType(dimension).func_186070_d();
        field_73011_w.setDimension(dimension);
        field_73011_w.func_76558_a(this);
        this.generator = field_73011_w.func_186060_c();
    }

    public long func_72905_C() {
        return seed;
    }

    public BiomeProvider func_72959_q() {
        return field_73011_w.field_76578_c;
    }

    public int func_72800_K() {
        return 256;
    }

    // ---- chunks ----

    private static long key(int x, int z) {
        return (long) x << 32 | (z & 0xffffffffL);
    }

    /** The chunk, generated on first use; a new chunk lets itself and its -x / -z neighbours be populated. */
    public Chunk func_72964_e(int x, int z) {
        Chunk chunk = chunks.get(key(x, z));
        if (chunk == null) {
            chunk = generator.func_185932_a(x, z);
            chunks.put(key(x, z), chunk);
            populateIfReady(x, z);
            populateIfReady(x - 1, z);
            populateIfReady(x, z - 1);
            populateIfReady(x - 1, z - 1);
        }
        return chunk;
    }

    /** For the example and tests: generates the chunk and its +x, +z and +x+z neighbours, so it is populated, as the game does. */
    public Chunk populateChunk(int x, int z) {
        func_72964_e(x + 1, z);
        func_72964_e(x, z + 1);
        func_72964_e(x + 1, z + 1);
        return func_72964_e(x, z);
    }

    /** Whether the chunk has been generated (chunks stay loaded once made). */
    public boolean isChunkGenerated(int x, int z) {
        return chunks.containsKey(key(x, z));
    }

    private void populateIfReady(int x, int z) {
        Chunk chunk = chunks.get(key(x, z));
        // A chunk that is already populated is skipped outright, where Minecraft calls the
        // generator's func_185933_a on it instead.
        if (chunk == null || chunk.populated || !isChunkGenerated(x + 1, z) || !isChunkGenerated(x, z + 1) || !isChunkGenerated(x + 1, z + 1))
            return;
        chunk.populated = true;
        generator.func_185931_b(x, z);
        GameRegistry.generateWorld(x, z, this, generator, chunkProvider);
    }

    private Chunk chunkAt(BlockPos pos) {
        return func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    /** Loaded means generated here; y must lie in 0..255. */
    public boolean func_175668_a(BlockPos pos, boolean allowEmpty) {
        // x and z have no world-size limit here, unlike Minecraft.
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && isChunkGenerated(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    // ---- blocks ----

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256)
            return Blocks.field_150350_a.func_176223_P();
        return chunkAt(pos).getState(pos.func_177958_n() & 15, pos.func_177956_o(), pos.func_177952_p() & 15);
    }

    /**
     * Sets a block. A changed block loses its tile entity and gets func_176213_c; flag 1 tells the six neighbours
     * (func_189540_a), and the horizontal neighbours of a comparator-read block get onNeighborChange.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256)
            return false;
        pos = pos.func_185334_h();
        IBlockState old = chunkAt(pos).setState(pos.func_177958_n() & 15, pos.func_177956_o(), pos.func_177952_p() & 15, state);
        if (old == state)
            return false;
        Block block = state.func_177230_c();
        // The old block's func_180663_b is never called, unlike Minecraft, which calls it on the
        // server when the block changes.
        if (old.func_177230_c() != block) {
            tileEntities.remove(pos);
            if (!field_72995_K)
                block.func_176213_c(this, pos, state);
        }
        // Neighbours are told even on a remote world and no observer updates are made, whereas
        // Minecraft notifies them only on the server.
        if ((flags & 1) != 0) {
            for (int[] d : NEIGHBOURS) {
                BlockPos n = pos.func_177982_a(d[0], d[1], d[2]);
                IBlockState ns = func_180495_p(n);
                ns.func_177230_c().func_189540_a(ns, this, n, block, pos);
            }
            // Only the four adjacent blocks hear of it; Minecraft also reaches one block further
            // past a solid neighbour.
            if (block.func_149740_M(state)) {
                for (int[] d : NEIGHBOURS) {
                    if (d[1] == 0) {
                        BlockPos n = pos.func_177982_a(d[0], 0, d[2]);
                        func_180495_p(n).func_177230_c().onNeighborChange(this, n, pos);
                    }
                }
            }
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Breaks the block to air; item drops are not rebuilt (the code only asks for none). */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        return func_175698_g(pos);
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_185904_a() == Material.field_151579_a;
    }

    /** Height map: one above the column's top non-air block. */
    public int func_189649_b(int x, int z) {
        // A missing chunk is generated, where Minecraft answers 0 for one that is not loaded.
        return func_72964_e(x >> 4, z >> 4).getHeight(x & 15, z & 15);
    }

    public BlockPos func_175672_r(BlockPos pos) {
        return new BlockPos(pos.func_177958_n(), func_189649_b(pos.func_177958_n(), pos.func_177952_p()), pos.func_177952_p());
    }

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256)
            return null;
        TileEntity te = tileEntities.get(pos);
        if (te == null) {
            IBlockState state = func_180495_p(pos);
            if (state.func_177230_c().hasTileEntity(state)) {
                te = state.func_177230_c().createTileEntity(this, state);
                if (te != null) {
                    te.func_145834_a(this);
                    te.func_174878_a(pos.func_185334_h());
                    tileEntities.put(pos.func_185334_h(), te);
                }
            }
        }
        return te;
    }

    @Override
    public Biome func_180494_b(BlockPos pos) {
        return field_73011_w.field_76578_c.func_180631_a(pos);
    }

    @Override
    public int func_175627_a(BlockPos pos, EnumFacing direction) {
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().func_176211_b(state, this, pos, direction);
    }

    @Override
    public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default) {
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().isSideSolid(state, this, pos, side);
    }

    @Override
    public WorldType func_175624_G() {
        return WorldType.field_77138_c;
    }

    /** Lighting is not rebuilt: everything is fully lit. */
    @Override
    public int func_175626_b(BlockPos pos, int lightValue) {
        return 15 << 20 | 15 << 4;
    }

    public boolean func_175660_a(EntityPlayer player, BlockPos pos) {
        return true;
    }

    /** Tells clients a block changed; nothing to send here. */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    /**
     * Minecraft passes this to the world's listeners; here it is dropped and lastSound is not set.
     */
    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    /** The last sound played at a position here (sound is not rebuilt; this is what a caller can read back). */
    public SoundEvent lastSound;

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        lastSound = sound;
    }

    // ---- scheduled ticks ----

    private static final class ScheduledTick {
        final BlockPos pos;
        final Block block;
        final long due;

        ScheduledTick(BlockPos pos, Block block, long due) {
            this.pos = pos;
            this.block = block;
            this.due = due;
        }
    }

    /** The block's func_180650_b runs on the first world tick at least delay ticks from now, if the block is still there. */
    public void func_175684_a(BlockPos pos, Block block, int delay) {
        // Duplicates are kept, so one block can tick twice; Minecraft's WorldServer skips an entry
        // already pending for that position and block.
        scheduledTicks.add(new ScheduledTick(pos.func_185334_h(), block, time + delay));
    }

    // ---- entities ----

    public boolean func_72838_d(Entity entity) {
        // No EntityJoinWorldEvent is posted and nothing can refuse the entity, unlike Forge.
        field_72996_f.add(entity);
        return true;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> list = new ArrayList<>();
        // Scans every entity and keeps spectators, where Minecraft searches only the box's chunks
        // and skips spectating players by default.
        for (Entity e : field_72996_f) {
            if (type.isInstance(e) && e.func_174813_aQ().func_72326_a(box))
                list.add(type.cast(e));
        }
        return list;
    }

    /** The first solid block on the line from start to end, with the face the ray entered; null on a miss. */
    @Nullable
    public RayTraceResult func_72933_a(Vec3d start, Vec3d end) {
        double length = start.func_72438_d(end);
        BlockPos last = new BlockPos(start.field_72450_a, start.field_72448_b, start.field_72449_c);
        // Samples every 0.01 blocks and treats solid material as a full cube, where Minecraft
        // steps block by block against collision boxes; the hit point may lie inside the block.
        for (int i = 0; i <= length * 100; i++) {
            double t = length == 0 ? 0 : i / 100.0 / length;
            Vec3d hit = new Vec3d(start.field_72450_a + (end.field_72450_a - start.field_72450_a) * t, start.field_72448_b + (end.field_72448_b - start.field_72448_b) * t,
                    start.field_72449_c + (end.field_72449_c - start.field_72449_c) * t);
            BlockPos pos = new BlockPos(hit.field_72450_a, hit.field_72448_b, hit.field_72449_c);
            if (i > 0 && pos.equals(last))
                continue;
            if (func_180495_p(pos).func_185904_a().func_76220_a()) {
                EnumFacing face = last.func_177958_n() < pos.func_177958_n() ? EnumFacing.WEST : last.func_177958_n() > pos.func_177958_n() ? EnumFacing.EAST
                        : last.func_177952_p() < pos.func_177952_p() ? EnumFacing.NORTH : last.func_177952_p() > pos.func_177952_p() ? EnumFacing.SOUTH
                        : last.func_177956_o() < pos.func_177956_o() ? EnumFacing.DOWN : EnumFacing.UP;
                return new RayTraceResult(hit, face, pos);
            }
            last = pos;
        }
        return null;
    }

    // ---- tick ----

    /** One world tick: WorldTickEvent START, due block ticks, the provider's func_186059_r, entity motion, WorldTickEvent END. */
    public void func_72835_b() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, this));
        time++;
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext();) {
            ScheduledTick t = it.next();
            if (t.due <= time) {
                due.add(t);
                it.remove();
            }
        }
        due.sort(Comparator.comparingLong(t -> t.due));
        for (ScheduledTick t : due) {
            IBlockState state = func_180495_p(t.pos);
            if (state.func_177230_c() == t.block)
                t.block.func_180650_b(this, t.pos, state, field_73012_v);
        }
        field_73011_w.func_186059_r();
        // Dead entities stay in field_72996_f and keep ticking; Minecraft removes them.
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (e.field_70170_p == this)
                e.func_70071_h_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, this));
    }
}
