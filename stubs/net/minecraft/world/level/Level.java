// Stand-in for Minecraft's Level (not the real game): one flat world of blocks and entities, with time, rules, sounds and explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    /** Top of the grass layer: grass at 62, dirt 59..61, stone down to the bottom. */
    private static final int GROUND_Y = 62;
    private static final int MIN_Y = -64;
    private static final Holder<Biome> PLAINS = Holder.m_205709_(new Biome());

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    protected long gameTime;
    protected long dayTime;
    protected Difficulty difficulty = Difficulty.NORMAL;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    // ---- blocks ----

    /** The block a fresh flat world has at that height. */
    private static BlockState groundAt(int y) {
        if (y > GROUND_Y || y < MIN_Y) return Blocks.f_50016_.m_49966_();
        if (y == GROUND_Y) return Blocks.f_50440_.m_49966_();
        if (y >= GROUND_Y - 3) return Blocks.f_50493_.m_49966_();
        return Blocks.f_50069_.m_49966_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : groundAt(pos.m_123342_());
    }

    /** setBlock: stores the state; a block that has a block entity gets a new one. */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.m_7949_();
        BlockState old = m_8055_(key);
        // The flags are never read here: no neighbour updates, shape updates or placement and
        // removal callbacks follow. Minecraft's setBlock performs these as the flags ask.
        if (old == state) return false;
        if (state == groundAt(key.m_123342_())) blocks.remove(key);
        else blocks.put(key, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(key);
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntity be = eb.m_142194_(key, state);
                if (be != null) {
                    be.m_142339_(this);
                    blockEntities.put(key, be);
                }
            }
        }
        return true;
    }

    /** removeBlock */
    public boolean m_7471_(BlockPos pos, boolean moving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** Positions of the blocks that differ from the flat ground (for random ticks). */
    protected Map<BlockPos, BlockState> changedBlocks() {
        return blocks;
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = GROUND_Y;
        for (BlockPos p : blocks.keySet()) {
            if (p.m_123341_() == x && p.m_123343_() == z && p.m_123342_() > top) top = p.m_123342_();
        }
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos(x, top, z);
        while (m.m_123342_() >= MIN_Y && !type.m_64299_().test(m_8055_(m))) m.m_142448_(m.m_123342_() - 1);
        return m.m_123342_() + 1;
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        // Every position gives the one plains biome here, while Minecraft looks up the biome for
        // the position.
        return PLAINS;
    }

    /** clip: marches along the ray and stops in the first block that is not air. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        Vec3 d = to.m_82546_(from);
        double len = d.m_82553_();
        int steps = Math.max(1, (int) Math.ceil(len / 0.05));
        BlockPos last = new BlockPos(from);
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.m_82549_(d.m_82490_((double) i / steps));
            BlockPos bp = new BlockPos(p);
            // Any block that is not air counts as a hit here, whatever its shape and the context's
            // block and fluid modes, and the ray is sampled every 0.05 blocks. Minecraft's clip
            // steps through the exact block grid and tests the shapes the context asks for.
            if (!m_8055_(bp).m_60795_()) {
                Direction face = faceBetween(last, bp, d);
                return new BlockHitResult(p, face, bp, i == 0);
            }
            last = bp;
        }
        Direction away = Direction.m_122364_(Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_))).m_122424_();
        return BlockHitResult.m_82426_(to, away, new BlockPos(to));
    }

    private static Direction faceBetween(BlockPos from, BlockPos to, Vec3 d) {
        if (from.m_123342_() != to.m_123342_()) return from.m_123342_() > to.m_123342_() ? Direction.UP : Direction.DOWN;
        if (from.m_123341_() != to.m_123341_()) return from.m_123341_() > to.m_123341_() ? Direction.EAST : Direction.WEST;
        if (from.m_123343_() != to.m_123343_()) return from.m_123343_() > to.m_123343_() ? Direction.SOUTH : Direction.NORTH;
        return d.f_82480_ < 0 ? Direction.UP : Direction.DOWN;
    }

    // ---- entities ----

    /** addFreshEntity: the entity joins this level. */
    @Override
    public boolean m_7967_(Entity entity) {
        if (entity == null || entities.contains(entity)) return false;
        entity.f_19853_ = this;
        entities.add(entity);
        return true;
    }

    /** getEntities: the level's entity list; removed ones are gone at once. */
    public LevelEntityGetter<Entity> m_142646_() {
        return () -> entities.stream().filter(e -> !e.m_213877_()).toList();
    }

    private static boolean touches(AABB a, AABB b) {
        return a.f_82288_ < b.f_82291_ && a.f_82291_ > b.f_82288_ && a.f_82289_ < b.f_82292_
                && a.f_82292_ > b.f_82289_ && a.f_82290_ < b.f_82293_ && a.f_82293_ > b.f_82290_;
    }

    /** getEntities(except, box, predicate) */
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.m_213877_() && touches(e.m_20191_(), box) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    /** getEntitiesOfClass(class, box, predicate) */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && touches(e.m_20191_(), box)) {
                T t = type.cast(e);
                if (predicate.test(t)) out.add(t);
            }
        }
        return out;
    }

    /** getEntitiesOfClass(class, box): spectators left out. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> !e.m_5833_());
    }

    /** players */
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof Player p && !p.m_213877_()) out.add(p);
        }
        return out;
    }

    /** getNearestPlayer(entity, maxDistance): the closest non-spectator player; a negative distance means any. */
    @Nullable
    public Player m_45930_(Entity entity, double maxDistance) {
        return m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), maxDistance, false);
    }

    /** getNearestPlayer(x, y, z, maxDistance, creativeToo?) */
    @Nullable
    public Player m_45924_(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        Player best = null;
        double bestD = Double.MAX_VALUE;
        for (Player p : m_6907_()) {
            if (p.m_5833_() || (ignoreCreative && p.m_7500_())) continue;
            double d = p.m_20275_(x, y, z);
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && d < bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    /** getNearestPlayer(conditions, source): the closest player the conditions accept. */
    @Nullable
    public Player m_45946_(TargetingConditions conditions, LivingEntity source) {
        Player best = null;
        double bestD = Double.MAX_VALUE;
        for (Player p : m_6907_()) {
            if (!conditions.m_26885_(source, p)) continue;
            double d = p.m_20275_(source.m_20185_(), source.m_20186_(), source.m_20189_());
            if (d < bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    /** getPlayerByUUID */
    @Nullable
    public Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) {
            if (p.m_20148_().equals(uuid)) return p;
        }
        return null;
    }

    /** getEntity(id) */
    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entities) {
            if (e.m_19879_() == id && !e.m_213877_()) return e;
        }
        return null;
    }

    /** broadcastEntityEvent: only clients react to these, and there are none. */
    public void m_7605_(Entity entity, byte event) {
    }

    /** levelEvent: effects seen by clients only. */
    public void m_46796_(int event, BlockPos pos, int data) {
    }

    // ---- sounds ----

    static void saySound(String id, double x, double y, double z) {
        standin.Log.say(String.format(Locale.ROOT, "[sound] %s at %.1f %.1f %.1f", id, x, y, z));
    }

    private static String soundId(SoundEvent sound) {
        return sound == null ? "?" : String.valueOf(sound.m_11660_());
    }

    /** playSound(except, pos, sound, source, volume, pitch): at the block's centre. */
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound(except, x, y, z, sound, source, volume, pitch) */
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        saySound(soundId(sound), x, y, z);
    }

    // ---- explosions ----

    /** explode: hurts and pushes the entities around. */
    public Explosion m_46511_(@Nullable Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
        explosion.m_46061_();
        explosion.m_46075_(true);
        return explosion;
    }

    // ---- time, rules, difficulty ----

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** getDayTime */
    public long m_46468_() {
        return dayTime;
    }

    /** isDay: the first 13000 ticks of each 24000-tick day. */
    public boolean m_46461_() {
        // Here the time of day decides this, while Minecraft decides it from how dark the sky is.
        return Math.floorMod(dayTime, 24000L) < 13000L;
    }

    /** getGameRules */
    public GameRules m_46469_() {
        return gameRules;
    }

    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        float[] moon = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};
        float moonBrightness = moon[(int) Math.floorMod(dayTime / 24000L, 8L)];
        // Inhabited time is always 0 here. Minecraft passes the chunk's inhabited time, which
        // raises local difficulty the longer players stay there.
        return new DifficultyInstance(m_46791_(), m_46468_(), 0L, moonBrightness);
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    /** getProfiler */
    public ProfilerFiller m_46473_() {
        return ProfilerFiller.NONE;
    }
}
