// Stand-in for Minecraft's DefaultDispenseItemBehavior (not the real game): by default a dispenser drops one item out of its face.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack m_6115_(BlockSource source, ItemStack stack) {
        // Unlike Minecraft, no sound or dispense particles follow execute.
        return m_7498_(source, stack);
    }

    /** execute: drops one item into the block in front of the dispenser. */
    protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
        Direction facing = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
        BlockPos front = source.m_7961_().m_121945_(facing);
        Level level = source.m_7727_();
        ItemStack one = stack.m_41620_(1);
        level.m_7967_(new ItemEntity(level, front.m_123341_() + 0.5D, front.m_123342_(), front.m_123343_() + 0.5D, one));
        return stack;
    }
}
