/*
 * Declares the mod's items and queues each one on a single Forge deferred register under the
 * "theunknownmod" namespace, so the items are built only when the item registry event fires, not
 * when this class loads. Each public constant is a RegistryObject handle whose get() returns the
 * live item only after registration has run. Entries range from plain materials and foods to
 * custom item subclasses, armor pieces that share one material, a block-placing seed, a mob bucket
 * and spawn eggs tied to the mod's entity types. The static register method must attach the
 * register to the mod event bus before any of this takes effect.
 */
package net.elvador.theunknownmod.item;

import net.elvador.theunknownmod.block.ModBlocks;
import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.item.custom.BoneDaggerItem;
import net.elvador.theunknownmod.item.custom.BotanicalHoneyBottleItem;
import net.elvador.theunknownmod.item.custom.CloakOfTheStag;
import net.elvador.theunknownmod.item.custom.CryOfUrshokItem;
import net.elvador.theunknownmod.item.custom.FarseekerOrbItem;
import net.elvador.theunknownmod.item.custom.GlowberryBarItem;
import net.elvador.theunknownmod.item.custom.HelmOfTheStag;
import net.elvador.theunknownmod.item.custom.HexenDollyItem;
import net.elvador.theunknownmod.item.custom.RapierWeaponItem;
import net.elvador.theunknownmod.item.custom.ResonantPromiseItem;
import net.elvador.theunknownmod.item.custom.ShakarBarbItem;
import net.elvador.theunknownmod.item.custom.ShakarHookItem;
import net.elvador.theunknownmod.item.custom.SheathOfInsightItem;
import net.elvador.theunknownmod.item.custom.SydiLeafItem;
import net.elvador.theunknownmod.item.custom.SydiSilkSalveItem;
import net.elvador.theunknownmod.item.custom.UrshokStaffItem;
import net.elvador.theunknownmod.item.custom.WeepingBoneItem;
import net.elvador.theunknownmod.item.custom.WooperBottleItem;
import net.elvador.theunknownmod.item.custom.WooperExplosiveBottleItem;
import net.elvador.theunknownmod.item.custom.WraithfangWhistleItem;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state and is never instantiated; every field is initialised when the class
 * first loads, which only queues the suppliers and builds no items yet.
 */
public class ModItems {
    /**
     * One register collects every entry in this class; the namespace is joined to each path below,
     * so "citrine_crystal" becomes theunknownmod:citrine_crystal, and models, textures and
     * translation keys are looked up by that full id.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "theunknownmod");

    /**
     * Plain Item with no custom behaviour; the lambda is stored, not run, so a fresh Item is
     * created only when Forge fires the item registration event, and calling CITRINE_CRYSTAL.get()
     * before then fails.
     */
    public static final RegistryObject<Item> CITRINE_CRYSTAL = ITEMS.register("citrine_crystal",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    /**
     * Same plain-item shape as the crystal above; only the registry path differs, so the two are
     * told apart solely by id and their resources.
     */
    public static final RegistryObject<Item> INFUSED_CITRINE_CRYSTAL = ITEMS.register("infused_citrine_crystal",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    public static final RegistryObject<Item> DARK_ESSENCE = ITEMS.register("dark_essence",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    public static final RegistryObject<Item> ANTLERS_OF_THE_STAG = ITEMS.register("antlers_of_the_stag",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    /**
     * The top and bottom pieces are separate plain items registered alongside the assembled
     * CRY_OF_URSHOK further down; nothing in this class links them to it.
     */
    public static final RegistryObject<Item> CRY_OF_URSHOK_TOP = ITEMS.register("cry_of_urshok_top",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    public static final RegistryObject<Item> CRY_OF_URSHOK_BOTTOM = ITEMS.register("cry_of_urshok_bottom",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    /**
     * Another plain material item; anything done with it, such as crafting or trading, is set up
     * outside this class.
     */
    public static final RegistryObject<Item> WOE_COIN = ITEMS.register("woe_coin",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    /**
     * Raw and cooked meat are both plain Items whose only difference from the materials above is
     * the food properties built in the chain; the cooked variant passes larger values to the same
     * two builder calls before build.
     */
    public static final RegistryObject<Item> CURVENE_MEAT = ITEMS.register("curvene_meat",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(4)
                            .m_38758_(1f)
                            .m_38767_())));

    public static final RegistryObject<Item> COOKED_CURVENE_MEAT = ITEMS.register("cooked_curvene_meat",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(10)
                            .m_38758_(5f)
                            .m_38767_())));

    //custom

    public static final RegistryObject<Item> BOTANICAL_HONEY_BOTTLE = ITEMS.register("botanical_honey_bottle",
            () -> new BotanicalHoneyBottleItem(new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                    .m_41487_(16)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(7)
                            .m_38758_(0.2f)
                            .m_38767_())));

    /**
     * Follows the honey bottle's pattern of a custom class plus a food builder; it differs only in
     * the numeric arguments and the item class it wraps.
     */
    public static final RegistryObject<Item> GLOWBERRY_BAR = ITEMS.register("glowberry_bar",
            () -> new GlowberryBarItem(new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                    .m_41487_(64)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(2)
                            .m_38758_(5f)
                            .m_38767_())));

    /**
     * The dagger and orb pass a vanilla tier plus two numeric modifiers straight to their custom
     * constructors, so changing those numbers here alters the item without touching the classes,
     * while how they are applied is decided inside those constructors.
     */
    public static final RegistryObject<Item> BONE_DAGGER = ITEMS.register("bone_dagger",
            () -> new BoneDaggerItem(Tiers.IRON, 3, -2f,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                            .m_41487_(1)
                            .m_41499_(300)));

    public static final RegistryObject<Item> FARSEEKER_ORB = ITEMS.register("farseeker_orb",
            () -> new FarseekerOrbItem(Tiers.NETHERITE, 0, -1.6f,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                            .m_41487_(1)
                            .m_41499_(600)));

    /**
     * Unlike the dagger and orb, the rapier receives no tier or modifier arguments, so none of its
     * combat values can be tuned from here.
     */
    public static final RegistryObject<Item> RAPIER_WEAPON = ITEMS.register("rapier_weapon",
            () -> new RapierWeaponItem(
                    new Item.Properties()
                            .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                            .m_41487_(1)
                            .m_41499_(500)
            ));

    //armor

    public static final RegistryObject<Item> CLOAK_OF_THE_STAG = ITEMS.register("cloak_of_the_stag",
            () -> new CloakOfTheStag(ModArmorMaterials.STAG, EquipmentSlot.CHEST,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                            .m_41487_(1)
                            .m_41499_(800)));

    /**
     * The helm and the cloak above share ModArmorMaterials.STAG and differ only in EquipmentSlot,
     * so an edit to that material changes both pieces together.
     */
    public static final RegistryObject<Item> HELM_OF_THE_STAG = ITEMS.register("helm_of_the_stag",
            () -> new HelmOfTheStag(ModArmorMaterials.STAG, EquipmentSlot.HEAD,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                            .m_41487_(1)
                            .m_41499_(800)));

    /**
     * From here several constants pass only a properties chain, so all of their behaviour lives in
     * their own custom classes.
     */
    public static final RegistryObject<Item> CRY_OF_URSHOK = ITEMS.register("cry_of_urshok",
            () -> new CryOfUrshokItem(
                    new Item.Properties()
                            .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                            .m_41487_(1)
            ));

    public static final RegistryObject<Item> SHAKAR_HOOK = ITEMS.register("shakar_hook",
            () -> new ShakarHookItem(
                    new Item.Properties()
                            .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                            .m_41487_(1)
            ));

    public static final RegistryObject<Item> SHAKAR_BARB = ITEMS.register("shakar_barb",
            () -> new ShakarBarbItem(
                    new Item.Properties()
                            .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                            .m_41487_(1)
                            .m_41499_(3)
            ));

    public static final RegistryObject<Item> RESONANT_PROMISE = ITEMS.register("resonant_promise",
            () -> new ResonantPromiseItem(
                    new Item.Properties()
                            .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                            .m_41487_(1)
                            .m_41499_(3)
            ));

    public static final RegistryObject<Item> WOOPER_BOTTLE = ITEMS.register("wooper_bottle",
            () -> new WooperBottleItem(
                    new Item.Properties()
                            .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                            .m_41487_(1)
                            .m_41499_(8)
            ));

    public static final RegistryObject<Item> WOOPER_EXPLOSIVE_BOTTLE = ITEMS.register("wooper_explosive_bottle",
            () -> new WooperExplosiveBottleItem(
                    new Item.Properties()
                            .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                            .m_41487_(1)
                            .m_41499_(4)
            ));

    /**
     * Takes the same two property calls as the assembled cry and the hook, with no further numeric
     * setting.
     */
    public static final RegistryObject<Item> WRAITHFANG_WHISTLE = ITEMS.register("wraithfang_whistle",
            () -> new WraithfangWhistleItem(
                    new Item.Properties()
                            .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                            .m_41487_(1)
            ));

    //custom items

    public static final RegistryObject<Item> WEEPING_BONE = ITEMS.register("weeping_bone",
            () -> new WeepingBoneItem(new Item.Properties()
                    .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    /**
     * Constructed with ModCreativeModeTab.THEUNKNOWN_TAB plus one further property call, the same
     * pair the staff and doll use below.
     */
    public static final RegistryObject<Item> SHEATH_OF_INSIGHT = ITEMS.register("sheath_of_insight",
            () -> new SheathOfInsightItem(new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                    .m_41487_(1)));

    /**
     * The leaf and salve use only the ModCreativeModeTab argument shared by every entry in this
     * class, with no further property calls.
     */
    public static final RegistryObject<Item> SYDI_LEAF = ITEMS.register("sydi_leaf",
            () -> new SydiLeafItem(new Item.Properties()
                    .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    public static final RegistryObject<Item> SYDI_SILK_SALVE = ITEMS.register("sydi_silk_salve",
            () -> new SydiSilkSalveItem(new Item.Properties()
                    .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    /**
     * ModBlocks.SYDI_CROP.get() runs inside the supplier, so it is resolved only during item
     * registration; Forge registers blocks before items, which is why the crop block exists by
     * then. ItemNameBlockItem places that block while keeping the item's own name rather than the
     * block's.
     */
    public static final RegistryObject<Item> SYDI_SEEDS = ITEMS.register("sydi_seeds",
            () -> new ItemNameBlockItem(ModBlocks.SYDI_CROP.get(),
                    new Item.Properties()
                    .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    /**
     * The field name and registry path differ: the item's id is theunknownmod:urshok_staff, so
     * resources and commands use that path, while code refers to it as DISTORTED_KILLING.
     */
    public static final RegistryObject<Item> DISTORTED_KILLING = ITEMS.register("urshok_staff",
            () -> new UrshokStaffItem(new Item.Properties()
                    .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                    .m_41487_(1)));

    /**
     * MobBucketItem receives the entity type as a supplier (the RegistryObject itself) along with
     * two further suppliers, so the entity type is not looked up while this item is being built,
     * and entity registration need not have finished at that point.
     */
    public static final RegistryObject<Item> VEXOLOTL_BUCKET = ITEMS.register("vexolotl_bucket",
            () -> new MobBucketItem(ModEntityTypes.VEXOLOTL, () -> Fluids.f_76193_, () -> SoundEvents.f_144075_,
                    new Item.Properties().m_41487_(1).m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    /**
     * Built with the same two property calls as the staff above; everything else comes from the
     * custom class.
     */
    public static final RegistryObject<Item> HEXEN_DOLLY = ITEMS.register("hexen_dolly",
            () -> new HexenDollyItem(new Item.Properties()
                    .m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)
                    .m_41487_(1)));

    // spawn eggs

    public static final RegistryObject<Item> ROAMER_NORMAL_SPAWN_EGG = ITEMS.register("roamer_normal_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.ROAMERNORMAL, 0x99B341, 0x09532E,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    /**
     * The two hex values passed to each ForgeSpawnEggItem are its base and spot tint colours; this
     * egg and the three after it share one pair, so they are tinted identically, and the entity
     * type is again passed as a supplier resolved later.
     */
    public static final RegistryObject<Item> CURVENE_SPAWN_EGG = ITEMS.register("curvene_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.CURVENE, 0x99B341, 0x09532E,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    public static final RegistryObject<Item> ROAMER_EYES_SPAWN_EGG = ITEMS.register("roamer_eyes_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.ROAMEREYES, 0x99B341, 0x09532E,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    public static final RegistryObject<Item> EYES_SPAWN_EGG = ITEMS.register("eyes_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.EYES, 0x99B341, 0x09532E,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    /**
     * From here to the last egg every one uses a second shared colour pair, so changing a single
     * egg's look means giving it distinct values rather than editing one shared constant.
     */
    public static final RegistryObject<Item> DEER_SPAWN_EGG = ITEMS.register("deer_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.DEER, 0x55B341, 0x03532E,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    public static final RegistryObject<Item> SALTI_SPAWN_EGG = ITEMS.register("salti_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.SALTI, 0x55B341, 0x03532E,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    public static final RegistryObject<Item> UNDYING_CORPSE_SPAWN_EGG = ITEMS.register("undying_corpse_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.UNDYING_CORPSE, 0x55B341, 0x03532E,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    public static final RegistryObject<Item> SHADOWSTAG_SPAWN_EGG = ITEMS.register("shadowstag_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.SHADOWSTAG, 0x55B341, 0x03532E,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    public static final RegistryObject<Item> SHADOWSTAG_WAITER_SPAWN_EGG = ITEMS.register("shadowstag_waiter_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.SHADOWSTAG_WAITER, 0x55B341, 0x03532E,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    public static final RegistryObject<Item> DREAMWEAVER_CULTIST_SPAWN_EGG = ITEMS.register("dreamweaver_cultist_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.DREAMWEAVER_CULTIST, 0x55B341, 0x03532E,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    /**
     * VEXOLOTL is referenced by both this egg and the bucket above, so both depend on that one
     * entity type being registered.
     */
    public static final RegistryObject<Item> VEXOLOTL_SPAWN_EGG = ITEMS.register("vexolotl_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.VEXOLOTL, 0x55B341, 0x03532E,
                    new Item.Properties().m_41491_(ModCreativeModeTab.THEUNKNOWN_TAB)));

    /**
     * Must be called with the mod event bus during mod construction; until then the register holds
     * only queued suppliers and none of the RegistryObject handles above resolves.
     */
    public static void register(IEventBus eventBus) {
        // Attaches the register's listener to the bus; Forge then creates and registers every
        // queued item, in the order the fields were declared, when the item registry event fires.
        ITEMS.register(eventBus);
    }
}
