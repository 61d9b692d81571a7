// Stand-in for Minecraft's MobType (not the real game): creature group used by enchantment bonuses.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType f_21640_ = new MobType(); // UNDEFINED
}
