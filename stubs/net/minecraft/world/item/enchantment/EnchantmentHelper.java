// Stand-in for Minecraft's EnchantmentHelper (not the real game): nothing here is enchanted, so no bonus and no after-hit effects.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** getDamageBonus */
    public static float m_44833_(ItemStack stack, MobType type) {
        return 0.0F;
    }

    /** doPostHurtEffects */
    public static void m_44823_(LivingEntity target, Entity attacker) {
    }

    /** doPostDamageEffects */
    public static void m_44896_(LivingEntity attacker, Entity target) {
    }
}
