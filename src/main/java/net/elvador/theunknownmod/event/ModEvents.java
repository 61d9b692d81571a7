/*
 * Wires the mod's gameplay into Forge events: the nested ForgeEvents class reacts to game-bus
 * events, and ModEventBusEvents handles mod-bus setup events. On the game bus, server ticks drive
 * one shared cultist patrol spawner. Three capabilities are registered, attached, and carried over
 * when a player is cloned after death. Hurt, attack, critical, death, tick and effect-expiry
 * events apply item and effect mechanics such as the rapier's stacking speed effect, the hexen
 * dolly's delayed return damage and the stag haunting timer. Besides the spawner, the shared state
 * is playerToWolfMap, filled when a whistle holder's fight spawns a wraithfang and emptied when
 * that wraithfang dies. On the mod bus, seventeen entity types get attribute sets and seven of
 * them get spawn placement rules.
 */
package net.elvador.theunknownmod.event;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.elvador.theunknownmod.effect.ModMobEffects;
import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.custom.CurveneEntity;
import net.elvador.theunknownmod.entity.custom.DeerEntity;
import net.elvador.theunknownmod.entity.custom.DreamweaverCultistEntity;
import net.elvador.theunknownmod.entity.custom.EyesEntity;
import net.elvador.theunknownmod.entity.custom.RoamerNormalEntity;
import net.elvador.theunknownmod.entity.custom.SacrificiumEntity;
import net.elvador.theunknownmod.entity.custom.SaltiEntity;
import net.elvador.theunknownmod.entity.custom.ShadowstagEntity;
import net.elvador.theunknownmod.entity.custom.ShadowstagPlayerShadowEntity;
import net.elvador.theunknownmod.entity.custom.ShadowstagScreamerEntity;
import net.elvador.theunknownmod.entity.custom.ShadowstagWaiterEntity;
import net.elvador.theunknownmod.entity.custom.UndyingCorpseEntity;
import net.elvador.theunknownmod.entity.custom.VexolotlEntity;
import net.elvador.theunknownmod.entity.custom.WooperEntity;
import net.elvador.theunknownmod.entity.custom.WooperExplosiveEntity;
import net.elvador.theunknownmod.entity.custom.WraithfangEntity;
import net.elvador.theunknownmod.item.custom.HelmOfTheStag;
import net.elvador.theunknownmod.item.custom.HexenDollyItem;
import net.elvador.theunknownmod.item.custom.RapierWeaponItem;
import net.elvador.theunknownmod.item.custom.UrshokStaffItem;
import net.elvador.theunknownmod.util.DamageSourceNullAttack;
import net.elvador.theunknownmod.util.DreamweaverCultistPatrolSpawner;
import net.elvador.theunknownmod.util.EntityDamageDoll;
import net.elvador.theunknownmod.util.EntityDamageDollProvider;
import net.elvador.theunknownmod.util.EyesOfTheStag;
import net.elvador.theunknownmod.util.EyesOfTheStagProvider;
import net.elvador.theunknownmod.util.FindItemHelper;
import net.elvador.theunknownmod.util.PlayerRightClickSheathOfInsight;
import net.elvador.theunknownmod.util.PlayerRightClickSheathOfInsightProvider;
import net.elvador.theunknownmod.util.ShadowstagUtil;
import net.elvador.theunknownmod.util.WraithfangWhistleHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holds no members of its own; it only groups the two subscriber classes so each can be annotated
 * for its own event bus.
 */
public class ModEvents {

    /**
     * Annotated without a bus, so Forge registers its static handlers on the game event bus; every
     * handler here must stay static for that registration to find it.
     */
    @Mod.EventBusSubscriber(modid = "theunknownmod")
    public static class ForgeEvents {
        /**
         * One spawner instance serves every server tick, so any state it keeps between calls
         * persists from tick to tick.
         */
        private static final DreamweaverCultistPatrolSpawner DREAMWEAVER_CULTIST_PATROL_SPAWNER = new DreamweaverCultistPatrolSpawner();
        /**
         * Maps a player's UUID to the UUID of the wraithfang last spawned for that player.
         * onPlayerWithWraithfangWhistle puts entries and overwrites any older one,
         * onWraithfangDeath removes every entry pointing at a dying wraithfang, and
         * getPlayerSummonedWolf reads it. It is private and held only in memory, so it starts
         * empty whenever the class is loaded.
         */
        private static final Map<UUID, UUID> playerToWolfMap = new HashMap<>();
        private static final String TAG_SUMMONED_WOLF_UUID = "SummonedWolfUUID";

        @SubscribeEvent
        public static void onServerTick(TickEvent.ServerTickEvent event) {
            // The patrol spawner ticks once per server tick, always against this one level. The
            // event fires at the start and at the end of each tick, so only the end counts.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }
            ServerLevel serverLevel = event.getServer().m_129783_();
            DREAMWEAVER_CULTIST_PATROL_SPAWNER.m_7995_(serverLevel, true, true);
        }

        /**
         * Every entity gets the damage-doll capability, while only players also get the
         * insight-release and eyes-of-the-stag ones. Each attach is skipped when the object
         * already reports that capability, so a provider attached earlier is not joined by a
         * second one. The damage doll sits outside the player check because
         * onPlayerHurtWithHexenDolly stores damage on the attacker, and that attacker can be any
         * living entity.
         */
        @SubscribeEvent
        public static void onAttackCapabilitiesPlayer (AttachCapabilitiesEvent<Entity> event) {
            if (event.getObject() instanceof Player) {
                if(!event.getObject().getCapability(PlayerRightClickSheathOfInsightProvider.PLAYER_RIGHT_CLICK).isPresent()){
                    event.addCapability(new ResourceLocation("theunknownmod", "player_right_click_insight_release"), new PlayerRightClickSheathOfInsightProvider());
                }

                if(!event.getObject().getCapability(EyesOfTheStagProvider.EYES_OF_THE_STAG).isPresent()){
                    event.addCapability(new ResourceLocation("theunknownmod", "eyes_of_the_stag"), new EyesOfTheStagProvider());
                }
            }
            if(!event.getObject().getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).isPresent()){
                event.addCapability(new ResourceLocation("theunknownmod", "damage_done_doll"), new EntityDamageDollProvider());
            }
        }

        /**
         * Runs when a player entity is replaced, but copies data only in the death case, from the
         * old entity's capabilities into the new one's. Each of the three copies happens only if
         * both the old and the new entity expose that capability. Otherwise it is skipped, and the
         * new player keeps whatever its capability started with.
         */
        @SubscribeEvent
        public static void onPlayerCloned(PlayerEvent.Clone event) {
            if (event.isWasDeath()) {
                event.getOriginal().getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).ifPresent(oldStore -> {
                    event.getEntity().getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).ifPresent(newStore -> {
                        newStore.copyFrom(oldStore);
                    });
                });

                event.getOriginal().getCapability(PlayerRightClickSheathOfInsightProvider.PLAYER_RIGHT_CLICK).ifPresent(oldStore -> {
                    event.getEntity().getCapability(PlayerRightClickSheathOfInsightProvider.PLAYER_RIGHT_CLICK).ifPresent(newStore -> {
                        newStore.copyFrom(oldStore);
                    });
                });

                event.getOriginal().getCapability(EyesOfTheStagProvider.EYES_OF_THE_STAG).ifPresent(oldStore -> {
                    event.getEntity().getCapability(EyesOfTheStagProvider.EYES_OF_THE_STAG).ifPresent(newStore ->{
                        newStore.copyFrom(oldStore);
                    });
                });
            }
        }

        /**
         * Each type attached in onAttackCapabilitiesPlayer has its interface registered here, so
         * adding a capability means changing both places.
         */
        @SubscribeEvent
        public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
            event.register(PlayerRightClickSheathOfInsight.class);
            event.register(EyesOfTheStag.class);
            event.register(EntityDamageDoll.class);
        }

        /**
         * Fires for any expiring effect; the identity comparison with the entity's current
         * INSIGHT_RELEASE instance limits it to that effect. When the right-click capability holds
         * an original block position, the entity is moved to the stored posX, posY and posZ, and
         * then m_183634_ is called on it. Entities without that capability, which
         * onAttackCapabilitiesPlayer gives only to players, are left alone.
         */
        @SubscribeEvent
        public static void onEffectEndsWithInsightReleaseEffect (MobEffectEvent.Expired event) {
            MobEffectInstance effectInstance = event.getEntity().m_21124_(ModMobEffects.INSIGHT_RELEASE.get());
            if(event.getEffectInstance() == effectInstance){
                event.getEntity().getCapability(PlayerRightClickSheathOfInsightProvider.PLAYER_RIGHT_CLICK).ifPresent(insightRelease -> {
                    // Only this null check uses getOriginalBlockPos; the move itself reads the
                    // three separate coordinate getters, not that position.
                    if(insightRelease.getOriginalBlockPos() != null) {
                        event.getEntity().m_6021_(insightRelease.getPosX(), insightRelease.getPosY(), insightRelease.getPosZ());
                        event.getEntity().m_183634_();
                    }
                });

            }
        }

        /**
         * Caps every hit on an entity that has ARMOR_BYPASS at one fifth of its m_21233_ value,
         * after possibly calling m_19380_ on the source.
         */
        @SubscribeEvent
        public static void whenHitWithArmorBypassEffect (LivingHurtEvent event) {
            if(event.getEntity().m_21023_(ModMobEffects.ARMOR_BYPASS.get())){
                // Only a source with an entity is made for this one hit; the shared sources
                // without one (lava, cactus and the like) would keep the flag for every entity.
                if (event.getSource().m_7639_() != null) {
                    event.getSource().m_19380_();
                }
                // With m_21233_ of 20 the cap is 4: a hit of 10 is cut to 4, while a hit of 3
                // passes unchanged.
                if(event.getAmount() > event.getEntity().m_21233_() / 5f){
                    event.setAmount(event.getEntity().m_21233_() / 5f);
                }
            }
        }

        /**
         * Spawns a wraithfang to fight for a player who carries a wraithfang whistle, in two
         * mirrored halves. The first half runs when such a player is hurt by a living entity and
         * targets the attacker. The second runs when such a player is the causing entity and
         * targets the hurt one. A hit from one player on another runs both halves, each for its
         * own player's whistle. In each half a new wraithfang is made when the whistle stores
         * none, or when it stores one but playerToWolfMap has no entry for the player.
         */
        @SubscribeEvent
        public static void onPlayerWithWraithfangWhistle(LivingHurtEvent event) {
            if(event.getEntity() instanceof Player && event.getSource().m_7639_() instanceof LivingEntity){
                Player player = (Player) event.getEntity();
                ItemStack whistleStack = FindItemHelper.findWraithfangWhistle(player);
                // An empty stack from findWraithfangWhistle means no whistle, and this half does
                // nothing.
                if(!whistleStack.m_41619_()) {
                    if(WraithfangWhistleHelper.getWraithfangEntity(whistleStack) == null) {
                        Level world = player.f_19853_;
                        BlockPos blockPos = player.m_20183_();
                        // The offsets spread the spawn point around the player's block: a draw of
                        // 0.9 gives (0.9 - 0.5) * 3 = 1.2 blocks, and a draw of 0.1 gives -1.2.
                        double xOffset = (world.f_46441_.m_188500_() - 0.5D) * 3.0D;
                        double zOffset = (world.f_46441_.m_188500_() - 0.5D) * 3.0D;
                        double spawnY = player.m_20186_();
                        WraithfangEntity wraithFang = ModEntityTypes.WRAITHFANG.get().m_20615_(world);
                        // When m_20615_ returns null, nothing is spawned and neither the map nor
                        // the whistle changes.
                        if (wraithFang != null) {
                            // x and z come from the block position plus the offsets, while y is
                            // the player's own coordinate. The fourth argument is m_188501_ times
                            // 360 and the fifth is 0.
                            wraithFang.m_7678_(blockPos.m_123341_() + xOffset, spawnY, blockPos.m_123343_() + zOffset, world.f_46441_.m_188501_() * 360.0F, 0.0F);
                            wraithFang.m_6710_((LivingEntity) event.getSource().m_7639_());
                            UUID playerUUID = player.m_20148_();
                            UUID wraithFangUUID = wraithFang.m_20148_();
                            // Recording the pair lets onWraithfangDeath drop the entry later; an
                            // older entry for the same player is overwritten.
                            playerToWolfMap.put(playerUUID, wraithFangUUID);
                            // Storing the entity on the whistle sends later hurts into the else
                            // branch below, where only a missing map entry leads to another spawn.
                            WraithfangWhistleHelper.setWraithfangEntity(whistleStack, wraithFang);
                            // The entity joins the level last, after its target, the map entry and
                            // the whistle data are in place.
                            world.m_7967_(wraithFang);
                        }
                    } else {
                        Level world = player.f_19853_;
                        // Here the whistle already stores a wraithfang. A replacement is spawned
                        // only when this player has no map entry, as after onWraithfangDeath
                        // removed it while the whistle still returns an entity. The spawn steps
                        // match the branch above.
                        UUID existingWolf = playerToWolfMap.get(player.m_20148_());
                        if (existingWolf == null) {
                            BlockPos blockPos = player.m_20183_();
                            double xOffset = (world.f_46441_.m_188500_() - 0.5D) * 3.0D;
                            double zOffset = (world.f_46441_.m_188500_() - 0.5D) * 3.0D;
                            double spawnY = player.m_20186_();

                            WraithfangEntity wraithFang = ModEntityTypes.WRAITHFANG.get().m_20615_(world);
                            if (wraithFang != null) {
                                wraithFang.m_7678_(blockPos.m_123341_() + xOffset, spawnY, blockPos.m_123343_() + zOffset, world.f_46441_.m_188501_() * 360.0F, 0.0F);
                                wraithFang.m_6710_((LivingEntity) event.getSource().m_7639_());
                                UUID playerUUID = player.m_20148_();
                                UUID wraithFangUUID = wraithFang.m_20148_();
                                playerToWolfMap.put(playerUUID, wraithFangUUID);
                                WraithfangWhistleHelper.setWraithfangEntity(whistleStack, wraithFang);
                                world.m_7967_(wraithFang);
                            }
                        }
                    }
                }
            }
            // Second half: the player is the causing entity, and the wraithfang targets the hurt
            // entity instead of an attacker.
            if(event.getSource().m_7639_() instanceof Player && event.getEntity() != null){
                Player player = (Player) event.getSource().m_7639_();
                ItemStack whistleStack = FindItemHelper.findWraithfangWhistle(player);
                if(!whistleStack.m_41619_()) {
                    getPlayerSummonedWolf(player);
                    if(WraithfangWhistleHelper.getWraithfangEntity(whistleStack) == null) {
                        Level world = player.f_19853_;
                        BlockPos blockPos = player.m_20183_();
                        double xOffset = (world.f_46441_.m_188500_() - 0.5D) * 3.0D;
                        double zOffset = (world.f_46441_.m_188500_() - 0.5D) * 3.0D;
                        double spawnY = player.m_20186_();
                        WraithfangEntity wraithFang = ModEntityTypes.WRAITHFANG.get().m_20615_(world);
                        if (wraithFang != null) {
                            wraithFang.m_7678_(blockPos.m_123341_() + xOffset, spawnY, blockPos.m_123343_() + zOffset, world.f_46441_.m_188501_() * 360.0F, 0.0F);
                            // The target is the entity this player just hurt, not whoever caused
                            // the event.
                            wraithFang.m_6710_(event.getEntity());
                            UUID playerUUID = player.m_20148_();
                            UUID wraithFangUUID = wraithFang.m_20148_();
                            playerToWolfMap.put(playerUUID, wraithFangUUID);
                            WraithfangWhistleHelper.setWraithfangEntity(whistleStack, wraithFang);
                            world.m_7967_(wraithFang);
                        }
                    } else {
                        Level world = player.f_19853_;
                        // Same rule as the first half's else branch: spawn only when the map holds
                        // nothing for this player.
                        UUID existingWolf = playerToWolfMap.get(player.m_20148_());
                        if (existingWolf == null) {
                            BlockPos blockPos = player.m_20183_();
                            double xOffset = (world.f_46441_.m_188500_() - 0.5D) * 3.0D;
                            double zOffset = (world.f_46441_.m_188500_() - 0.5D) * 3.0D;
                            double spawnY = player.m_20186_();
                            WraithfangEntity wraithFang = ModEntityTypes.WRAITHFANG.get().m_20615_(world);
                            if (wraithFang != null) {
                                wraithFang.m_7678_(blockPos.m_123341_() + xOffset, spawnY, blockPos.m_123343_() + zOffset, world.f_46441_.m_188501_() * 360.0F, 0.0F);
                                wraithFang.m_6710_(event.getEntity());
                                UUID playerUUID = player.m_20148_();
                                UUID wraithFangUUID = wraithFang.m_20148_();
                                playerToWolfMap.put(playerUUID, wraithFangUUID);
                                WraithfangWhistleHelper.setWraithfangEntity(whistleStack, wraithFang);
                                world.m_7967_(wraithFang);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Keeps playerToWolfMap in step with living wraithfangs. Where m_5776_ is false, it
         * removes every entry whose value is the dying wraithfang's UUID. After that, the owner's
         * next qualifying hit or hurt can spawn a new wraithfang even though the whistle still
         * stores one.
         */
        @SubscribeEvent
        public static void onWraithfangDeath(LivingDeathEvent event) {
            Entity entity = event.getEntity();
            if (entity instanceof WraithfangEntity) {
                WraithfangEntity wraithfang = (WraithfangEntity) entity;
                if (!entity.f_19853_.m_5776_()) {
                    UUID wraithfangUniqueID = wraithfang.m_20148_();
                    // containsValue scans the map first, so removeIf only runs when some entry
                    // points at this wraithfang; removeIf then deletes every such entry, not just
                    // the first.
                    if (playerToWolfMap.containsValue(wraithfangUniqueID)) {
                        playerToWolfMap.entrySet().removeIf(entry -> wraithfangUniqueID.equals(entry.getValue()));
                    }
                }
            }
        }

        /**
         * Returns the UUID recorded for the player's wraithfang, or null when the map has no entry
         * for that player.
         */
        public static UUID getPlayerSummonedWolf(Player player) {
            return playerToWolfMap.get(player.m_20148_());
        }

        //Event for Rapier attack
        @SubscribeEvent
        public static void attackRapier (AttackEntityEvent event) {

            // Acts only when the main hand holds a RapierWeaponItem and m_36403_(0.0F) is exactly
            // 1.0F. Each such attack gives PRECISION_SPEED for 60 ticks and raises the amplifier
            // by one per hit, up to 2. The first hit gives 0, then 1, then 2, and further hits
            // keep 2 while refreshing the duration. removeUponCriticalRapier clears the effect, so
            // a later charged hit starts again at 0.
            if(event.getEntity().m_21205_().m_41720_() instanceof RapierWeaponItem rapierWeaponItem &&
                    event.getEntity().m_36403_(0.0F) == 1.0F){
                if (event.getEntity().m_21023_(ModMobEffects.PRECISION_SPEED.get())){
                    MobEffectInstance effectInstance = event.getEntity().m_21124_(ModMobEffects.PRECISION_SPEED.get());
                    // Amplifiers 0 and 1 step up by one; 2 or anything higher is written back as
                    // 2, so this path never sets a level above 2.
                    if(effectInstance.m_19564_() < 2){
                        event.getEntity().m_7292_(new MobEffectInstance(ModMobEffects.PRECISION_SPEED.get(),
                                60, effectInstance.m_19564_() + 1, true, true));
                    }else{
                        event.getEntity().m_7292_(new MobEffectInstance(ModMobEffects.PRECISION_SPEED.get(), 60,
                                2, true, true));
                    }
                }else
                    event.getEntity().m_7292_(new MobEffectInstance(ModMobEffects.PRECISION_SPEED.get(), 60, 0, true, true));
            }
        }

        @SubscribeEvent
        public static void chargedAttackHelmStag (AttackEntityEvent event) {
            if(event.getEntity().m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof HelmOfTheStag helm &&
                    event.getTarget() instanceof LivingEntity && event.getEntity().m_36403_(0.0F) == 1.0F){
                // A helmet hit adds a separate 1.3 damage on top of the normal attack, which comes
                // after it, so the hurt cooldown this hit starts is cleared again. The wearer then
                // pays 1 health, but only if it has at least 1 to spend.
                event.getTarget().m_6469_(DamageSourceNullAttack.causeEntityDamage(event.getEntity()), 1.3f);
                event.getTarget().f_19802_ = 0;
                // Example: health 5 drops to 4, while health 0.5 is left as is, so this cost never
                // takes the wearer below zero.
                float health = event.getEntity().m_21223_();
                if(health >= 1.0f){
                    event.getEntity().m_21153_(health-1.0f);
                }
            }
        }

        @SubscribeEvent
        public static void removeUponCriticalRapier (CriticalHitEvent event) {
            // A vanilla critical with a rapier in the main hand removes PRECISION_SPEED entirely,
            // whatever its amplifier, so the stacking in attackRapier starts over.
            if(event.getEntity().m_21205_().m_41720_() instanceof RapierWeaponItem rapierWeaponItem && event.isVanillaCritical()){
                event.getEntity().m_21195_(ModMobEffects.PRECISION_SPEED.get());
            }
        }

        /**
         * Runs for every living entity each tick but acts only on players that have the
         * eyes-of-the-stag capability. While haunted, the counter grows by 1 or 2 per tick, so
         * from 0 it reaches the 12000 limit after 6000 to 12000 ticks. Each haunted tick also has
         * a 1 in 650 chance to call ShadowstagUtil.hauntedActions. At the limit the haunt ends,
         * the counter resets to 0, and a shadowstag is spawned at the player and set to target
         * them.
         */
        @SubscribeEvent
        public static void playerStagHaunted (LivingEvent.LivingTickEvent event) {
            if(event.getEntity() instanceof Player player){
                player.getCapability(EyesOfTheStagProvider.EYES_OF_THE_STAG).ifPresent(eyesOfTheStag -> {
                    Level level = player.m_9236_();
                    if (eyesOfTheStag.isHaunted()){
                        // nextInt(2) yields 0 or 1, so each haunted tick adds 1 or 2 to the
                        // counter.
                        int ticksToAdd = new Random().nextInt(2) + 1;
                        eyesOfTheStag.addTicksPassed(ticksToAdd);
                        // nextInt(650) + 1 ranges from 1 to 650, and only a draw of 1 triggers, a
                        // 1 in 650 chance per tick.
                        int randChoice = new Random().nextInt(650) + 1;
                        if(randChoice == 1){
                            ShadowstagUtil.hauntedActions(player);
                        }
                    }if(eyesOfTheStag.getTicksPassed() >= 12000 && eyesOfTheStag.isHaunted()){
                        // The counter is bumped before this check, so the tick that crosses the
                        // limit also ends the haunt: at 11999, adding 2 gives 12001 and the
                        // shadowstag comes that same tick. The reset runs on both sides, but the
                        // spawn below happens only where m_5776_ is false.
                        eyesOfTheStag.setHaunted(false);
                        eyesOfTheStag.setTicksPassed(0);

                        ShadowstagEntity entity = ModEntityTypes.SHADOWSTAG.get().m_20615_(level);
                        // The ServerLevel cast below relies on this m_5776_ check. If m_20615_
                        // returned null, the haunt has still ended and no shadowstag appears.
                        if(entity != null && !level.m_5776_()) {
                            entity.m_7678_(player.m_20185_(), player.m_20186_(),
                                    player.m_20189_(), player.m_146908_(), 0);
                            entity.m_6518_((ServerLevel) level, level.m_6436_(entity.m_20183_()),
                                    MobSpawnType.MOB_SUMMONED, null, null);
                            entity.m_6710_(player);
                            level.m_7967_(entity);
                        }
                    }
                });
            }

        }

        /**
         * Records kills of non-player entities on a UrshokStaffItem held by the killing player,
         * checking the main hand before the off hand, so only one staff is written per kill. The
         * stored value is the victim's Java class name: an entity whose class is DeerEntity stores
         * net.elvador.theunknownmod.entity.custom.DeerEntity.
         */
        @SubscribeEvent
        public static void onUrshokStaffKill (LivingDeathEvent event) {

            if (!(event.getEntity() instanceof Player)) {
                if (event.getSource().m_7640_() instanceof Player) {
                    Player player = (Player) event.getSource().m_7639_();
                    ItemStack mainHandItem = player.m_21205_();
                    ItemStack offHandItem = player.m_21206_();
                    if (mainHandItem.m_41720_() instanceof UrshokStaffItem ) {
                        ((UrshokStaffItem) mainHandItem.m_41720_()).storeEntity(mainHandItem, event.getEntity().getClass().getName());
                    } else if (offHandItem.m_41720_() instanceof UrshokStaffItem) {
                        ((UrshokStaffItem) offHandItem.m_41720_()).storeEntity(offHandItem, event.getEntity().getClass().getName());
                    }
                }
            }
        }

        /**
         * Lets a player holding a HexenDollyItem bank damage taken from a living attacker onto
         * that attacker. The main hand is checked first and the off hand only if the main hand
         * holds no doll, so a doll in each hand counts once. The attacker gets HEXENDOLLYEFFECT
         * for 80 ticks only when it has none yet, so repeated hits do not extend the timer. Every
         * hit's amount is added to the attacker's damage-doll total, which
         * onEffectEndsWithHexenDollyEffect later turns into damage.
         */
        @SubscribeEvent
        public static void onPlayerHurtWithHexenDolly (LivingHurtEvent event) {
            if(event.getEntity() instanceof Player && event.getSource().m_7639_() instanceof LivingEntity){
                Player livingEntity = (Player) event.getEntity();
                LivingEntity attackingEntity = (LivingEntity) event.getSource().m_7639_();
                ItemStack mainHandItem = livingEntity.m_21205_();
                ItemStack offHandItem = livingEntity.m_21206_();
                if(mainHandItem.m_41720_() instanceof HexenDollyItem dollyItem){
                    MobEffectInstance effectInstance = attackingEntity.m_21124_(ModMobEffects.HEXENDOLLYEFFECT.get());
                    if(effectInstance == null) {
                        attackingEntity.m_7292_(new MobEffectInstance(ModMobEffects.HEXENDOLLYEFFECT.get(), 80));
                    }
                    event.getSource().m_7639_().getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).ifPresent(damageDoll -> {
                        // Amounts are added only while the stored total is zero or more; hits of 4
                        // and 6 inside one effect window leave 10 stored.
                        if(damageDoll.getDamageDoneDoll() >= 0.f){
                            damageDoll.addDamageDoneDoll(event.getAmount());
                        }
                    });
                }else if(offHandItem.m_41720_() instanceof HexenDollyItem dollyItem){
                    MobEffectInstance effectInstance = attackingEntity.m_21124_(ModMobEffects.HEXENDOLLYEFFECT.get());
                    if(effectInstance == null) {
                        attackingEntity.m_7292_(new MobEffectInstance(ModMobEffects.HEXENDOLLYEFFECT.get(), 80));
                    }
                    event.getSource().m_7639_().getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).ifPresent(damageDoll -> {
                        if(damageDoll.getDamageDoneDoll() >= 0.f){
                            damageDoll.addDamageDoneDoll(event.getAmount());
                        }
                    });
                }
            }
        }

        @SubscribeEvent
        public static void onEffectEndsWithHexenDollyEffect (MobEffectEvent.Expired event){
            // This runs on any expired effect. It acts only when the effect that ended is the
            // entity's HEXENDOLLYEFFECT instance.
            MobEffectInstance effectInstance = event.getEntity().m_21124_(ModMobEffects.HEXENDOLLYEFFECT.get());
            if(effectInstance != null && event.getEffectInstance() == effectInstance){
                event.getEntity().getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL)
                        .ifPresent(damageDoll -> {
                    // A positive total is dealt back at half strength through
                    // DamageSource.f_19319_ and then reset to 0, so the next effect window starts
                    // empty: a stored 10 gives 5 damage. A total of 0 deals nothing.
                    if(damageDoll.getDamageDoneDoll() > 0){
                        float readiedDamage = damageDoll.getDamageDoneDoll();
                        event.getEntity().m_6469_(DamageSource.f_19319_, readiedDamage / 2);
                        damageDoll.setDamageDoneDoll(0.f);
                    }
                });
            }
        }

        // A non-player hit by a fatal blow has a small chance to survive with buffs and partial health
        @SubscribeEvent
        public static void onEntityGetLowBlessing (LivingHurtEvent event) {
            if(!(event.getEntity() instanceof Player)){
                LivingEntity hurtEntity = event.getEntity();
                float damageAmount = event.getAmount();
                // A hit counts as fatal when the event amount is at least the current m_21223_
                // value; a hit of 8 on an entity at 8 qualifies.
                if(damageAmount >= hurtEntity.m_21223_()) {
                    if(hurtEntity instanceof DreamweaverCultistEntity){
                        RandomSource randomSource = hurtEntity.m_217043_();
                        // Dreamweaver cultists roll a 5 percent chance and every other non-player
                        // a 1 percent chance, so a draw of 0.03 saves a cultist but no other mob.
                        if(randomSource.m_188501_() < 0.05f){
                            hurtEntity.m_7292_(new MobEffectInstance(MobEffects.f_19617_,
                                    600, 3));
                            hurtEntity.m_7292_(new MobEffectInstance(MobEffects.f_19606_,
                                    600, 0));
                            hurtEntity.m_7292_(new MobEffectInstance(MobEffects.f_19600_,
                                    600, 0));
                            hurtEntity.m_7292_(new MobEffectInstance(MobEffects.f_19619_,
                                    600, 0));
                            // Health becomes half of m_21233_ here and a third in the other
                            // branch: with 30, a cultist is left at 15 and another mob at 10.
                            // Cultists also get one extra effect and amplifier 3 instead of 2 on
                            // the first one.
                            hurtEntity.m_21153_(hurtEntity.m_21233_() / 2.f);
                            hurtEntity.f_19853_.m_5594_(null, hurtEntity.m_20183_(),
                                    net.minecraft.sounds.SoundEvents.f_12513_,
                                    net.minecraft.sounds.SoundSource.AMBIENT,
                                    1.0F, 1.0F);
                            // Zeroing the amount makes the fatal hit itself deal nothing, so the
                            // health just set is kept.
                            event.setAmount(0.f);
                        }
                    }else{
                        RandomSource randomSource = hurtEntity.m_217043_();
                        if(randomSource.m_188501_() < 0.01f){
                            hurtEntity.m_7292_(new MobEffectInstance(MobEffects.f_19617_,
                                    600, 2));
                            hurtEntity.m_7292_(new MobEffectInstance(MobEffects.f_19600_,
                                    600, 0));
                            hurtEntity.m_7292_(new MobEffectInstance(MobEffects.f_19619_,
                                    600, 0));
                            hurtEntity.m_21153_(hurtEntity.m_21233_() / 3.f);
                            hurtEntity.f_19853_.m_5594_(null, hurtEntity.m_20183_(),
                                    net.minecraft.sounds.SoundEvents.f_12513_,
                                    net.minecraft.sounds.SoundSource.AMBIENT,
                                    1.0F, 1.0F);
                            event.setAmount(0.f);
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered on the mod bus, which carries setup events such as attribute creation and spawn
     * placement registration rather than gameplay events.
     */
    @Mod.EventBusSubscriber(modid = "theunknownmod", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEventBusEvents {
        /**
         * Gives each of the seventeen listed entity types its attribute set. EYES and ROAMEREYES
         * share EyesEntity.setAttributes(), but each gets its own call.
         */
        @SubscribeEvent
        public static void entityAttributeEvent (EntityAttributeCreationEvent event) {
            event.put(ModEntityTypes.ROAMERNORMAL.get(), RoamerNormalEntity.setAttributes());
            event.put(ModEntityTypes.EYES.get(), EyesEntity.setAttributes());
            event.put(ModEntityTypes.ROAMEREYES.get(), EyesEntity.setAttributes());
            event.put(ModEntityTypes.CURVENE.get(), CurveneEntity.setAttributes());
            event.put(ModEntityTypes.DREAMWEAVER_CULTIST.get(), DreamweaverCultistEntity.setAttributes());
            event.put(ModEntityTypes.UNDYING_CORPSE.get(), UndyingCorpseEntity.setAttributes());
            event.put(ModEntityTypes.DEER.get(), DeerEntity.setAttributes());
            event.put(ModEntityTypes.SALTI.get(), SaltiEntity.setAttributes());
            event.put(ModEntityTypes.VEXOLOTL.get(), VexolotlEntity.setAttributes());
            event.put(ModEntityTypes.WOOPER.get(), WooperEntity.setAttributes());
            event.put(ModEntityTypes.WOOPER_EXPLOSIVE.get(), WooperExplosiveEntity.setAttributes());
            event.put(ModEntityTypes.SACRIFICIUM.get(), SacrificiumEntity.setAttributes());
            event.put(ModEntityTypes.WRAITHFANG.get(), WraithfangEntity.setAttributes());
            event.put(ModEntityTypes.SHADOWSTAG.get(), ShadowstagEntity.setAttributes());
            event.put(ModEntityTypes.SHADOWSTAG_SCREAMER.get(), ShadowstagScreamerEntity.setAttributes());
            event.put(ModEntityTypes.SHADOWSTAG_WAITER.get(), ShadowstagWaiterEntity.setAttributes());
            event.put(ModEntityTypes.SHADOWSTAG_PLAYER_SHADOW.get(), ShadowstagPlayerShadowEntity.setAttributes());
        }

        /**
         * Sets spawn placement rules for seven types, all on the ground against the
         * MOTION_BLOCKING_NO_LEAVES heightmap, with REPLACE so any rule registered earlier for
         * that type is overwritten. DEER uses the Animal check, SALTI and UNDYING_CORPSE the Mob
         * check, ROAMERNORMAL, EYES and ROAMEREYES the Monster check, and CURVENE its own
         * checkCurveneSpawnRules. Unlisted types, such as WRAITHFANG or SHADOWSTAG, get no rule
         * from this method.
         */
        @SubscribeEvent
        public static void entitySpawnRestriction (SpawnPlacementRegisterEvent event) {
            event.register(ModEntityTypes.DEER.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModEntityTypes.SALTI.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModEntityTypes.UNDYING_CORPSE.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModEntityTypes.ROAMERNORMAL.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModEntityTypes.EYES.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModEntityTypes.ROAMEREYES.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModEntityTypes.CURVENE.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CurveneEntity::checkCurveneSpawnRules,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
        }

    }
}
