/*
 * Supplies armour stats by slot. Each getter indexes a per-slot array with the slot's index, and
 * durability multiplies a shared base table by the material's multiplier. The repair ingredient is
 * held as a Supplier, so ModItems is only read when the ingredient is asked for, not when the enum
 * is built.
 */
package net.elvador.theunknownmod.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armour materials of this mod. The Stag pieces replace the material's modifiers with their own
 * (helm: armour 1 and toughness 4, cloak: toughness 2), and these numbers agree with them.
 */
public enum ModArmorMaterials implements ArmorMaterial {
    // Defence per slot in the order feet, legs, chest, head.
    STAG("stag", 26, new int[]{0, 0, 0, 1}, 15, SoundEvents.f_11678_, 2f, 0f,
            () -> Ingredient.m_43929_(ModItems.ANTLERS_OF_THE_STAG.get()));

    /**
     * Shared by all materials and indexed the same way as protectionAmounts: feet, legs, chest,
     * head.
     */
    private static final int[] BASE_DURABILITY = {11, 16, 16, 13};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protectionAmounts;
    private final int enchantability;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protectionAmounts, int enchantability,
                      SoundEvent equipSound, float toughness, float knockbackResistance,
                      Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_7366_(EquipmentSlot slot) {
        // For STAG: feet 11*26=286, legs 16*26=416, chest 416, head 13*26=338.
        return BASE_DURABILITY[slot.m_20749_()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7365_(EquipmentSlot slot) {
        // Returns the per-slot defence from the constructor array, so for STAG only the head slot
        // gives 1.
        return this.protectionAmounts[slot.m_20749_()];
    }

    @Override
    public int m_6646_() {
        return this.enchantability;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // Calls the supplier every time, so each call builds a new Ingredient.
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // Prefixed with the mod id, so the name sits in this mod's namespace.
        return "theunknownmod:" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
