/*
 * Declares every custom entity type of the mod in one Forge DeferredRegister under the
 * "theunknownmod" namespace, each held as a static RegistryObject and built by a supplier lambda.
 * The lambdas do not run when the class loads. DeferredRegister calls them when registry events
 * fire on the bus passed to register, so register must be called or none of these entries exist.
 * Each builder chain takes a constructor reference and a MobCategory, then numeric settings, and
 * ends with the full "namespace:path" id string. Other code gets a built type through its
 * RegistryObject once registration has run.
 */
package net.elvador.theunknownmod.entity;

import net.elvador.theunknownmod.entity.custom.CryOfUrshokEntity;
import net.elvador.theunknownmod.entity.custom.CurveneEntity;
import net.elvador.theunknownmod.entity.custom.DeerEntity;
import net.elvador.theunknownmod.entity.custom.DreamweaverCultistEntity;
import net.elvador.theunknownmod.entity.custom.EyesEntity;
import net.elvador.theunknownmod.entity.custom.FarseekerOrbEntity;
import net.elvador.theunknownmod.entity.custom.RoamerEyesEntity;
import net.elvador.theunknownmod.entity.custom.RoamerNormalEntity;
import net.elvador.theunknownmod.entity.custom.SacrificiumEntity;
import net.elvador.theunknownmod.entity.custom.SaltiEntity;
import net.elvador.theunknownmod.entity.custom.ShadowstagEntity;
import net.elvador.theunknownmod.entity.custom.ShadowstagPlayerShadowEntity;
import net.elvador.theunknownmod.entity.custom.ShadowstagScreamerEntity;
import net.elvador.theunknownmod.entity.custom.ShadowstagWaiterEntity;
import net.elvador.theunknownmod.entity.custom.ShakarBarbEntity;
import net.elvador.theunknownmod.entity.custom.UndyingCorpseEntity;
import net.elvador.theunknownmod.entity.custom.VexolotlEntity;
import net.elvador.theunknownmod.entity.custom.WooperEntity;
import net.elvador.theunknownmod.entity.custom.WooperExplosiveEntity;
import net.elvador.theunknownmod.entity.custom.WraithfangEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state, and static fields are initialised in declaration order when the class
 * first loads. ENTITY_TYPES sits first because every later initialiser calls register on it and
 * would otherwise find it null.
 */
public class ModEntityTypes {

    /**
     * Every name below is registered under this namespace, so "deer" becomes the key
     * theunknownmod:deer. The same literal is repeated in each ResourceLocation below, so renaming
     * the namespace means changing all of them together.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "theunknownmod");



    /**
     * Pattern shared by every entry: the name given to register and the path of the
     * ResourceLocation are the same string. ResourceLocation.toString joins namespace and path
     * with a colon, so this passes "theunknownmod:deer" to m_20712_. Keep both strings identical
     * when renaming an entry.
     */
    public static final RegistryObject<EntityType<DeerEntity>> DEER =
            ENTITY_TYPES.register("deer",
                    () -> EntityType.Builder.m_20704_(DeerEntity::new, MobCategory.CREATURE)
                            .m_20699_(1.5f, 2f)
                            .m_20712_(new ResourceLocation("theunknownmod", "deer").toString()));
    /**
     * CREATURE category like DEER; only the float pair passed to m_20699_ differs, here two equal
     * values of 0.85f.
     */
    public static final RegistryObject<EntityType<SaltiEntity>> SALTI =
            ENTITY_TYPES.register("salti",
                    () -> EntityType.Builder.m_20704_(SaltiEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.85f, 0.85f)
                            .m_20712_(new ResourceLocation("theunknownmod", "salti").toString()));
    /**
     * WOOPER and WOOPER_EXPLOSIVE share their category and m_20699_ values and differ only in
     * constructor and registry name. The names must stay distinct, because DeferredRegister
     * rejects a second entry under an existing name.
     */
    public static final RegistryObject<EntityType<WooperEntity>> WOOPER =
            ENTITY_TYPES.register("wooper",
                    () -> EntityType.Builder.m_20704_(WooperEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.7f, 0.7f)
                            .m_20712_(new ResourceLocation("theunknownmod", "wooper").toString()));

    public static final RegistryObject<EntityType<WooperExplosiveEntity>> WOOPER_EXPLOSIVE =
            ENTITY_TYPES.register("wooper_explosive",
                    () -> EntityType.Builder.m_20704_(WooperExplosiveEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.7f, 0.7f)
                            .m_20712_(new ResourceLocation("theunknownmod", "wooper_explosive").toString()));
    /**
     * Its first float, 0.85f, matches SALTI while its second rises to 1.4f, so the two m_20699_
     * arguments are set independently per entry.
     */
    public static final RegistryObject<EntityType<SacrificiumEntity>> SACRIFICIUM =
            ENTITY_TYPES.register("sacrificium",
                    () -> EntityType.Builder.m_20704_(SacrificiumEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.85f, 1.4f)
                            .m_20712_(new ResourceLocation("theunknownmod", "sacrificium").toString()));
    /**
     * First MONSTER entry. ROAMERNORMAL, EYES and ROAMEREYES all pass 0.8f and 1.8f, so a change
     * meant for all three has to be made in each.
     */
    public static final RegistryObject<EntityType<RoamerNormalEntity>> ROAMERNORMAL =
            ENTITY_TYPES.register("roamernormal",
                    () -> EntityType.Builder.m_20704_(RoamerNormalEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.8f, 1.8f)
                            .m_20712_(new ResourceLocation("theunknownmod", "roamernormal").toString()));
    public static final RegistryObject<EntityType<EyesEntity>> EYES =
            ENTITY_TYPES.register("eyes",
                    () -> EntityType.Builder.m_20704_(EyesEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.8f, 1.8f)
                            .m_20712_(new ResourceLocation("theunknownmod", "eyes").toString()));
    public static final RegistryObject<EntityType<RoamerEyesEntity>> ROAMEREYES =
            ENTITY_TYPES.register("roamereyes",
                    () -> EntityType.Builder.m_20704_(RoamerEyesEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.8f, 1.8f)
                            .m_20712_(new ResourceLocation("theunknownmod", "roamereyes").toString()));
    /**
     * The only MONSTER entry whose first m_20699_ value (1.25f) is larger than its second (1.1f).
     */
    public static final RegistryObject<EntityType<CurveneEntity>> CURVENE =
            ENTITY_TYPES.register("curvene",
                    () -> EntityType.Builder.m_20704_(CurveneEntity::new, MobCategory.MONSTER)
                            .m_20699_(1.25f, 1.1f)
                            .m_20712_(new ResourceLocation("theunknownmod", "curvene").toString()));


    public static final RegistryObject<EntityType<WraithfangEntity>> WRAITHFANG =
            ENTITY_TYPES.register("wraithfang",
                    () -> EntityType.Builder.m_20704_(WraithfangEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_(new ResourceLocation("theunknownmod", "wraithfang").toString()));


    /**
     * One of three MISC entries, with CRY_OF_URSHOK_ENTITY and FARSEEKER_ORB_ENTITY, that add
     * m_20702_(4) and m_20717_(10) to the chain. The explicit <ShakarBarbEntity> type argument on
     * m_20704_ names the builder's generic type directly instead of leaving it to inference from
     * the constructor reference.
     */
    public static final RegistryObject<EntityType<ShakarBarbEntity>> SHAKAR_BARB_ENTITY =
            ENTITY_TYPES.register("shakar_barb_entity",
                    () -> EntityType.Builder.<ShakarBarbEntity>m_20704_(ShakarBarbEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(10)
                            .m_20712_(new ResourceLocation("theunknownmod", "shakar_barb_entity").toString()));



    /**
     * Same chain as SHAKAR_BARB_ENTITY apart from the smaller 0.3f pair.
     */
    public static final RegistryObject<EntityType<CryOfUrshokEntity>> CRY_OF_URSHOK_ENTITY =
            ENTITY_TYPES.register("cry_of_urshok_entity",
                    () -> EntityType.Builder.<CryOfUrshokEntity>m_20704_(CryOfUrshokEntity::new, MobCategory.MISC)
                            .m_20699_(0.3f, 0.3f)
                            .m_20702_(4)
                            .m_20717_(10)
                            .m_20712_(new ResourceLocation("theunknownmod", "cry_of_urshok_entity").toString()));



    public static final RegistryObject<EntityType<DreamweaverCultistEntity>> DREAMWEAVER_CULTIST =
            ENTITY_TYPES.register("dreamweaver_cultist",
                    () -> EntityType.Builder.m_20704_(DreamweaverCultistEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.55f, 1.8f)
                            .m_20712_(new ResourceLocation("theunknownmod", "dreamweaver_cultist").toString()));




    /**
     * Like CURVENE, its first m_20699_ value (0.8f) is larger than its second (0.4f), though it
     * sits in CREATURE.
     */
    public static final RegistryObject<EntityType<VexolotlEntity>> VEXOLOTL =
            ENTITY_TYPES.register("vexolotl",
                    () -> EntityType.Builder.m_20704_(VexolotlEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.8f, 0.4f)
                            .m_20712_(new ResourceLocation("theunknownmod", "vexolotl").toString()));
    public static final RegistryObject<EntityType<UndyingCorpseEntity>> UNDYING_CORPSE =
            ENTITY_TYPES.register("undying_corpse",
                    () -> EntityType.Builder.m_20704_(UndyingCorpseEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.9f, 2.4f)
                            .m_20712_(new ResourceLocation("theunknownmod", "undying_corpse").toString()));

    /**
     * Matches SHAKAR_BARB_ENTITY in every argument, including the 0.5f pair, apart from
     * constructor and name.
     */
    public static final RegistryObject<EntityType<FarseekerOrbEntity>> FARSEEKER_ORB_ENTITY =
            ENTITY_TYPES.register("farseeker_orb_entity",
                    () -> EntityType.Builder.<FarseekerOrbEntity>m_20704_(FarseekerOrbEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(10)
                            .m_20712_(new ResourceLocation("theunknownmod", "farseeker_orb_entity").toString()));


    /**
     * All four Shadowstag entries are MONSTER. This one passes the largest values in the file,
     * 1.8f and 2.8f, while SHADOWSTAG_WAITER below passes the smallest, 0.2f each.
     */
    public static final RegistryObject<EntityType<ShadowstagEntity>> SHADOWSTAG =
            ENTITY_TYPES.register("shadowstag",
                    () -> EntityType.Builder.m_20704_(ShadowstagEntity::new, MobCategory.MONSTER)
                            .m_20699_(1.8f, 2.8f)
                            .m_20712_(new ResourceLocation("theunknownmod", "shadowstag").toString()));

    public static final RegistryObject<EntityType<ShadowstagScreamerEntity>> SHADOWSTAG_SCREAMER =
            ENTITY_TYPES.register("shadowstag_screamer",
                    () -> EntityType.Builder.m_20704_(ShadowstagScreamerEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.4f, 1.7f)
                            .m_20712_(new ResourceLocation("theunknownmod", "shadowstag_screamer").toString()));

    public static final RegistryObject<EntityType<ShadowstagWaiterEntity>> SHADOWSTAG_WAITER =
            ENTITY_TYPES.register("shadowstag_waiter",
                    () -> EntityType.Builder.m_20704_(ShadowstagWaiterEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.2f, 0.2f)
                            .m_20712_(new ResourceLocation("theunknownmod", "shadowstag_waiter").toString()));



    public static final RegistryObject<EntityType<ShadowstagPlayerShadowEntity>> SHADOWSTAG_PLAYER_SHADOW =
            ENTITY_TYPES.register("shadowstag_player_shadow",
                    () -> EntityType.Builder.m_20704_(ShadowstagPlayerShadowEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.9f, 1.9f)
                            .m_20712_(new ResourceLocation("theunknownmod", "shadowstag_player_shadow").toString()));




    /**
     * Call once with the bus that fires registry events, before they fire. Calling this static
     * method loads the class, which runs every field initialiser above and so queues all entries
     * before ENTITY_TYPES attaches itself to the bus.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
