// Stand-in for Minecraft's net.minecraft.world.level.Level: blocks, block entities and entities kept in maps and lists.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = key("overworld");
    public static final ResourceKey<Level> f_46429_ = key("the_nether");
    public static final ResourceKey<Level> f_46430_ = key("the_end");

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final WorldBorder border = new WorldBorder();
    private final DamageSources damageSources = new DamageSources();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, Runnable> tickers = new LinkedHashMap<>();
    private final Set<BlockPos> randomTicking = new HashSet<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<UUID, Entity> byUuid = new HashMap<>();
    private final List<Player> players = new ArrayList<>();
    private final Map<Long, ResourceLocation> biomes = new HashMap<>();
    private ResourceLocation defaultBiome = new ResourceLocation("minecraft", "plains");
    private final List<String> particles = new ArrayList<>();
    protected long gameTime;
    protected long dayTime;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    private static ResourceKey<Level> key(String path) {
        return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", path));
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    public WorldBorder m_6857_() {
        return border;
    }

    public int m_141937_() {
        // Fixed for every dimension; Minecraft takes the build range from the dimension type, so
        // in the Nether it runs from 0 to 255.
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    public boolean m_151570_(BlockPos pos) {
        return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_();
    }

    // ---- time ----

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long time) {
        this.dayTime = time;
    }

    // Sky darkening from 0 (noon) to 11 (night) by the time of day.
    public int m_7445_() {
        long t = Math.floorMod(dayTime, 24000L);
        // This is a step: 11 from 13000 to 22999 of each 24000-tick day (37000 wraps to 13000,
        // giving 11), otherwise 0. Minecraft's value rises gradually with the sun and adds rain
        // and thunder.
        return t >= 13000 && t < 23000 ? 11 : 0;
    }

    // ---- blocks ----

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    // Flags: 1 tells neighbours, 2 sends to clients, 16 skips neighbour shape updates.
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_151570_(pos)) return false;
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (state.m_60823_()) randomTicking.add(pos);
        else randomTicking.remove(pos);
        Block oldBlock = old.m_60734_();
        if (oldBlock != state.m_60734_()) {
            old.m_60753_(this, pos, state, false);
            m_46747_(pos);
        }
        BlockEntity be = blockEntities.get(pos);
        if (be != null) {
            be.m_155250_(state);
            updateTicker(be);
        } else if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity made = eb.m_142194_(pos, state);
            if (made != null) m_151523_(made);
        }
        state.m_60696_(this, pos, old, false);
        if ((flags & 16) == 0) {
            BlockState now = m_8055_(pos);
            for (Direction d : Direction.values()) {
                BlockPos np = pos.m_121945_(d);
                BlockState ns = m_8055_(np);
                if (ns.m_60795_()) continue;
                BlockState updated = ns.m_60728_(d.m_122424_(), now, this, np, pos);
                // Adding flag 16 stops the change at the direct neighbours, and a neighbour that
                // turns to air is simply set. In Minecraft, shape updates spread on up to a
                // recursion limit and such a neighbour is broken with drops.
                if (updated != ns) m_7731_(np, updated, (flags & ~1) | 16);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_7740_(pos, drop, null, 512);
    }

    // Breaks the block, dropping its items when asked.
    public boolean m_7740_(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49881_(state, this, pos, m_7702_(pos));
        // Always leaves air and ignores the breaker and the recursion limit; Minecraft's leaves
        // the block's fluid (water for a waterlogged block) and plays the break particles and
        // sound.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    // The highest position above the highest non-air block of the column (the build floor when empty).
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = m_141937_();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == x && p.m_123343_() == z && p.m_123342_() + 1 > top && counts(type, e.getValue())) {
                top = p.m_123342_() + 1;
            }
        }
        return top;
    }

    private static boolean counts(Heightmap.Types type, BlockState state) {
        if (type == Heightmap.Types.WORLD_SURFACE || type == Heightmap.Types.WORLD_SURFACE_WG) return !state.m_60795_();
        return state.m_280296_();
    }

    public boolean m_45527_(BlockPos pos) {
        return pos.m_123342_() >= m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_());
    }

    // Sky light is 15 above the highest solid block and 0 below it; block light is the block's own emission.
    public int m_45517_(LightLayer layer, BlockPos pos) {
        // Light does not spread here: Minecraft's light fades by one per block from its source, so
        // a block beside a torch has block light 13 there but 0 here.
        if (layer == LightLayer.SKY) return m_45527_(pos) ? 15 : 0;
        return m_8055_(pos).m_60791_();
    }

    public int m_46803_(BlockPos pos) {
        return Math.max(m_45517_(LightLayer.SKY, pos) - m_7445_(), m_45517_(LightLayer.BLOCK, pos));
    }

    // ---- biomes ----

    public Holder<Biome> m_204166_(BlockPos pos) {
        // Kept per block column, with plains where none was set; Minecraft's biomes vary in
        // 4-block cells, including by height.
        ResourceLocation id = biomes.getOrDefault(columnKey(pos.m_123341_(), pos.m_123343_()), defaultBiome);
        return Biome.holder(id);
    }

    public void setBiome(int x, int z, ResourceLocation id) {
        biomes.put(columnKey(x, z), id);
    }

    private static long columnKey(int x, int z) {
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }

    public LevelChunk m_46745_(BlockPos pos) {
        // A new chunk object on each call; Minecraft's returns the loaded chunk that holds the
        // position.
        return new LevelChunk(this);
    }

    // ---- block entities ----

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_151523_(BlockEntity be) {
        BlockPos pos = be.m_58899_();
        BlockEntity old = blockEntities.get(pos);
        if (old != null && old != be) {
            old.m_7651_();
            tickers.remove(pos);
        }
        be.m_142339_(this);
        be.m_6339_();
        blockEntities.put(pos, be);
        updateTicker(be);
        be.onLoad();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        tickers.remove(pos);
        if (be != null) be.m_7651_();
    }

    // Asks the block for its ticker, as the game does when a block entity is placed or its state changes.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void updateTicker(BlockEntity be) {
        BlockState state = be.m_58900_();
        BlockPos pos = be.m_58899_();
        BlockEntityTicker ticker = state.m_60734_() instanceof EntityBlock eb
                ? eb.m_142354_(this, state, (BlockEntityType) be.m_58903_()) : null;
        if (ticker == null) {
            tickers.remove(pos);
        } else {
            tickers.put(pos, () -> ticker.m_155252_(this, pos, be.m_58900_(), be));
        }
    }

    public void tickBlockEntities() {
        for (Map.Entry<BlockPos, Runnable> e : new ArrayList<>(tickers.entrySet())) {
            BlockEntity be = blockEntities.get(e.getKey());
            if (be != null && !be.m_58901_() && tickers.get(e.getKey()) == e.getValue()) e.getValue().run();
        }
    }

    // Each randomly ticking block gets a random tick with a chance of 3 in 4096 per game tick.
    protected void tickRandomBlocks() {
        if (!(this instanceof net.minecraft.server.level.ServerLevel sl)) return;
        for (BlockPos pos : new ArrayList<>(randomTicking)) {
            if (f_46441_.m_188503_(4096) < 3) {
                BlockState state = m_8055_(pos);
                if (state.m_60823_()) state.m_222963_(sl, pos, f_46441_);
            }
        }
    }

    // ---- entities ----

    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || byUuid.containsKey(entity.m_20148_())) return false;
        if (entity.m_9236_() != this) entity.m_284535_(this);
        entities.add(entity);
        byUuid.put(entity.m_20148_(), entity);
        if (entity instanceof Player p) players.add(p);
        entity.onAddedToWorld();
        return true;
    }

    // Takes the entity out at once (dimension change, logout), whatever its removal state.
    public void removeEntityNow(Entity entity) {
        if (entities.remove(entity)) {
            byUuid.remove(entity.m_20148_());
            players.remove(entity);
            entity.onRemovedFromWorld();
        }
    }

    public List<Entity> allEntities() {
        return new ArrayList<>(entities);
    }

    public Entity entityByUuid(UUID uuid) {
        return byUuid.get(uuid);
    }

    public List<? extends Player> m_6907_() {
        return new ArrayList<>(players);
    }

    // The nearest player that is not a spectator within the distance (any distance when negative).
    public Player m_45924_(double x, double y, double z, double maxDist, boolean skipCreative) {
        Player best = null;
        double bestSq = Double.MAX_VALUE;
        for (Player p : players) {
            if (p.m_213877_() || p.m_5833_() || (skipCreative && p.m_7500_())) continue;
            double sq = p.m_20275_(x, y, z);
            if ((maxDist < 0 || sq < maxDist * maxDist) && sq < bestSq) {
                bestSq = sq;
                best = p;
            }
        }
        return best;
    }

    public Player m_45930_(Entity entity, double maxDist) {
        return m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), maxDist, false);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) {
        return m_6443_(clazz, box, e -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_() && clazz.isInstance(e) && e.m_20191_().m_82381_(box)) {
                T t = clazz.cast(e);
                if (filter.test(t)) out.add(t);
            }
        }
        return out;
    }

    // Ticks every entity once, then drops those that were removed (discarded, killed or dead and gone).
    public void tickEntities() {
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_() && e.m_9236_() == this) tickEntity(e);
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) removeEntityNow(e);
        }
    }

    protected void tickEntity(Entity e) {
        e.m_8119_();
    }

    // ---- rays ----

    // Walks the segment block by block and returns the first block whose shape it enters.
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        Vec3 d = to.m_82546_(from);
        double len = d.m_82553_();
        // Four samples per block of length (a 10-block ray gives 41), so a block crossed only
        // between two samples, as at a corner, is missed; Minecraft visits every block the ray
        // crosses.
        int steps = Math.max(1, (int) Math.ceil(len * 4));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.m_82549_(d.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274446_(p);
            if (pos.equals(last)) continue;
            last = pos;
            BlockState state = m_8055_(pos);
            if (state.m_60795_()) continue;
            VoxelShape shape = ctx.block() == ClipContext.Block.COLLIDER ? state.m_60812_(this, pos) : state.m_60808_(this, pos);
            Vec3 best = null;
            for (AABB b : shape.m_83216_(pos).m_83299_()) {
                Vec3 hit = b.m_82371_(from, to).orElse(null);
                if (hit != null && (best == null || from.m_82557_(hit) < from.m_82557_(best))) best = hit;
            }
            if (best != null) return new BlockHitResult(best, faceOf(best, pos), pos, false);
        }
        return BlockHitResult.m_82426_(to, Direction.m_122372_((float) -d.f_82479_, (float) -d.f_82480_, (float) -d.f_82481_), BlockPos.m_274446_(to));
    }

    private static Direction faceOf(Vec3 hit, BlockPos pos) {
        double lx = hit.f_82479_ - pos.m_123341_(), ly = hit.f_82480_ - pos.m_123342_(), lz = hit.f_82481_ - pos.m_123343_();
        // Measures to the full cube's faces, not the hit box's. On top of a bottom slab at its
        // centre, all six distances are 0.5 and DOWN, tested first, wins, where Minecraft reports
        // UP.
        Direction best = Direction.UP;
        double bestDist = Double.MAX_VALUE;
        double[][] faces = {{ly, 1}, {1 - ly, 2}, {lz, 3}, {1 - lz, 4}, {lx, 5}, {1 - lx, 6}};
        Direction[] dirs = {Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
        for (int i = 0; i < 6; i++) {
            if (Math.abs(faces[i][0]) < bestDist) {
                bestDist = Math.abs(faces[i][0]);
                best = dirs[i];
            }
        }
        return best;
    }

    // ---- effects without state: kept as text so a run can read them ----

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        recordParticle(particle, x, y, z);
    }

    protected void recordParticle(ParticleOptions particle, double x, double y, double z) {
        if (particles.size() > 1000) particles.remove(0);
        particles.add(particle + "@" + x + "," + y + "," + z);
    }

    public List<String> particles() {
        return particles;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    // ---- ticking ----

    // One game tick of this level: time, random block ticks, block entities, then entities.
    public void tickLevel() {
        gameTime++;
        dayTime++;
        // Block entities tick before entities here; Minecraft's server level ticks entities first.
        tickRandomBlocks();
        tickBlockEntities();
        tickEntities();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + dimension.m_135782_() + "]";
    }
}
