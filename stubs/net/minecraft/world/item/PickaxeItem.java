// Stand-in for Minecraft's PickaxeItem (not the real game): a tier's pickaxe, the right tool for the blocks in minecraft:mineable/pickaxe.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }

    /**
     * No tier mining speed, unlike Minecraft.
     */
    @Override
    public boolean m_8096_(BlockState state) {
        return state.m_204336_(BlockTags.f_144282_);
    }
}
