// Stand-in for Minecraft's FoodData (not the real game): a player's food level, saturation and exhaustion.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    /** tick: each 4.0 of exhaustion costs a point of saturation, or of food when saturation is gone. */
    public void m_38710_(Player player) {
        // The player argument is ignored here, while the game's tick also heals and starves the
        // player.
        if (exhaustionLevel > 4.0F) {
            exhaustionLevel -= 4.0F;
            if (saturationLevel > 0.0F) {
                saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            } else {
                foodLevel = Math.max(foodLevel - 1, 0);
            }
        }
    }

    /** addExhaustion (at most 40) */
    public void m_38703_(float exhaustion) {
        exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F);
    }

    /** eat: adds food (up to 20) and saturation (food x modifier x 2, never above the food level). */
    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    public int m_38702_() {
        return foodLevel;
    }

    public float m_38722_() {
        return saturationLevel;
    }

    /** needsFood */
    public boolean m_38721_() {
        return foodLevel < 20;
    }

    public void m_38715_(CompoundTag nbt) {
        if (nbt.m_128425_("foodLevel", 99)) {
            foodLevel = nbt.m_128451_("foodLevel");
            saturationLevel = nbt.m_128457_("foodSaturationLevel");
        }
    }

    public void m_38719_(CompoundTag nbt) {
        nbt.m_128405_("foodLevel", foodLevel);
        nbt.m_128350_("foodSaturationLevel", saturationLevel);
    }
}
