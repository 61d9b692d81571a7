// Stand-in for Minecraft's Ingredient (not the real game): a set of items a stack may match.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    /** of(items...) */
    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike i : items) {
            list.add(i.m_5456_());
        }
        return new Ingredient(list);
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        // With no items, this stub matches nothing, not even an empty stack, unlike Minecraft.
        return stack != null && !stack.m_41619_() && items.contains(stack.m_41720_());
    }
}
