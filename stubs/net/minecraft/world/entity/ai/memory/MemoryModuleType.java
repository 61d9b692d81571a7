// Stand-in for Minecraft's MemoryModuleType (not the real game): the kinds of memory a brain can hold.
package net.minecraft.world.entity.ai.memory;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.PositionTracker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

/**
 * In Minecraft each memory type is a registry entry, and many carry a codec so that their values
 * are saved with the entity; here a type is only a name, nothing is registered and no codec
 * exists.
 */
public class MemoryModuleType<U> {
    public static final MemoryModuleType<PositionTracker> f_26371_ = new MemoryModuleType<>("look_target");
    public static final MemoryModuleType<Set<BlockPos>> f_26379_ = new MemoryModuleType<>("doors_to_close");
    public static final MemoryModuleType<List<LivingEntity>> f_148204_ = new MemoryModuleType<>("nearest_living_entities");
    public static final MemoryModuleType<NearestVisibleLivingEntities> f_148205_ = new MemoryModuleType<>("nearest_visible_living_entities");
    public static final MemoryModuleType<Player> f_26368_ = new MemoryModuleType<>("nearest_visible_player");
    public static final MemoryModuleType<Player> f_148206_ = new MemoryModuleType<>("nearest_visible_targetable_player");
    public static final MemoryModuleType<List<LivingEntity>> f_26347_ = new MemoryModuleType<>("nearest_visible_adult_piglins");
    public static final MemoryModuleType<List<LivingEntity>> f_26346_ = new MemoryModuleType<>("nearby_adult_piglins");
    public static final MemoryModuleType<Entity> f_26332_ = new MemoryModuleType<>("nearest_visible_wanted_item");
    public static final MemoryModuleType<DamageSource> f_26381_ = new MemoryModuleType<>("hurt_by");
    public static final MemoryModuleType<LivingEntity> f_26382_ = new MemoryModuleType<>("hurt_by_entity");
    public static final MemoryModuleType<WalkTarget> f_26370_ = new MemoryModuleType<>("walk_target");
    public static final MemoryModuleType<Long> f_26326_ = new MemoryModuleType<>("cant_reach_walk_target_since");
    public static final MemoryModuleType<LivingEntity> f_26372_ = new MemoryModuleType<>("attack_target");
    public static final MemoryModuleType<Boolean> f_26373_ = new MemoryModuleType<>("attack_cooling_down");
    public static final MemoryModuleType<LivingEntity> f_26374_ = new MemoryModuleType<>("interaction_target");
    public static final MemoryModuleType<Path> f_26377_ = new MemoryModuleType<>("path");
    public static final MemoryModuleType<UUID> f_26334_ = new MemoryModuleType<>("angry_at");
    public static final MemoryModuleType<Boolean> f_26335_ = new MemoryModuleType<>("universal_anger");
    public static final MemoryModuleType<LivingEntity> f_26383_ = new MemoryModuleType<>("avoid_target");
    public static final MemoryModuleType<Boolean> f_26336_ = new MemoryModuleType<>("admiring_item");
    public static final MemoryModuleType<Integer> f_26339_ = new MemoryModuleType<>("time_trying_to_reach_admire_item");
    public static final MemoryModuleType<BlockPos> f_26341_ = new MemoryModuleType<>("celebrate_location");
    public static final MemoryModuleType<Boolean> f_26342_ = new MemoryModuleType<>("dancing");
    public static final MemoryModuleType<Boolean> f_26340_ = new MemoryModuleType<>("admiring_disabled");
    public static final MemoryModuleType<Boolean> f_26344_ = new MemoryModuleType<>("disable_walk_to_admire_item");
    public static final MemoryModuleType<Mob> f_26333_ = new MemoryModuleType<>("nearest_visible_nemesis");
    public static final MemoryModuleType<Boolean> f_26351_ = new MemoryModuleType<>("hunted_recently");
    public static final MemoryModuleType<Entity> f_26376_ = new MemoryModuleType<>("ride_target");
    public static final MemoryModuleType<Integer> f_26352_ = new MemoryModuleType<>("visible_adult_piglin_count");
    public static final MemoryModuleType<Integer> f_26353_ = new MemoryModuleType<>("visible_adult_hoglin_count");
    public static final MemoryModuleType<LivingEntity> f_26343_ = new MemoryModuleType<>("nearest_visible_baby_hoglin");
    public static final MemoryModuleType<LivingEntity> f_26345_ = new MemoryModuleType<>("nearest_visible_huntable_hoglin");
    public static final MemoryModuleType<Player> f_26354_ = new MemoryModuleType<>("nearest_player_holding_wanted_item");
    public static final MemoryModuleType<Boolean> f_26355_ = new MemoryModuleType<>("ate_recently");
    public static final MemoryModuleType<BlockPos> f_26356_ = new MemoryModuleType<>("nearest_repellent");

    private final String name;

    private MemoryModuleType(String name) {
        this.name = name;
    }

    public String toString() {
        return "minecraft:" + this.name;
    }
}
