// Stand-in for Minecraft's Items (not the real game): the vanilla items the mod names, registered as minecraft:<name>.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each field keeps the production name the mod uses. The vanilla id given to a field is this
 * stand-in's reading of that name; plain items stand in for vanilla items whose own behaviour the
 * mod does not use.
 */
public class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_41866_ = reg("grass", new Item(new Item.Properties()));
    public static final Item f_42276_ = reg("leather", new Item(new Item.Properties()));
    public static final Item f_42329_ = reg("sweet_berries", new Item(new Item.Properties()));
    public static final Item f_42382_ = reg("wheat_seeds", new Item(new Item.Properties()));
    public static final Item f_42383_ = reg("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
    /**
     * Netherite items here lack fire resistance, unlike Minecraft, where they survive fire and
     * lava.
     */
    public static final Item f_42393_ = reg("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties()));
    public static final Item f_42405_ = reg("wheat", new Item(new Item.Properties()));
    public static final Item f_42416_ = reg("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42418_ = reg("netherite_ingot", new Item(new Item.Properties()));
    public static final Item f_42446_ = reg("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = reg("water_bucket", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42499_ = reg("bone_meal", new BoneMealItem(new Item.Properties()));
    public static final Item f_42500_ = reg("bone", new Item(new Item.Properties()));
    /** Raw beef: a meat that tame animals eat. */
    public static final Item f_42579_ = reg("beef", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38757_().m_38767_())));
    public static final Item f_42385_ = reg("iron_pickaxe", new PickaxeItem(Tiers.IRON, new Item.Properties()));
    public static final Item f_42589_ = reg("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = reg("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42799_ = reg("rabbit_hide", new Item(new Item.Properties()));
    public static final Item f_151032_ = reg("glow_berries", new Item(new Item.Properties()));

    private static Item reg(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
