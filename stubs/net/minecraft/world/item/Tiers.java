// Stand-in for Minecraft's Tiers (not the real game): the vanilla tool materials the mod uses.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    IRON(250, 2.0F, () -> Ingredient.m_43929_(Items.f_42416_)),
    NETHERITE(2031, 4.0F, () -> Ingredient.m_43929_(Items.f_42418_));

    private final int uses;
    private final float damage;
    private final Supplier<Ingredient> repair;

    Tiers(int uses, float damage, Supplier<Ingredient> repair) {
        this.uses = uses;
        this.damage = damage;
        this.repair = repair;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6631_() {
        return damage;
    }

    @Override
    public Ingredient m_6282_() {
        // This builds a new Ingredient on each call, while Minecraft builds it once and caches it.
        return repair.get();
    }
}
