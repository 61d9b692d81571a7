// Stand-in for Minecraft's Inventory (not the real game): 36 slots (0-8 hotbar), 4 armour, 1 off hand, selected slot.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;
    /** items */
    public final List<ItemStack> f_35974_ = filled(INVENTORY_SIZE);
    /** armor: feet, legs, chest, head */
    public final List<ItemStack> f_35975_ = filled(4);
    /** offhand */
    public final List<ItemStack> f_35976_ = filled(1);
    /** selected hotbar slot (0-8) */
    public int f_35977_;
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    private static List<ItemStack> filled(int n) {
        return Arrays.asList(Collections.nCopies(n, ItemStack.f_41583_).toArray(new ItemStack[0]));
    }

    /** getContainerSize */
    public int m_6643_() {
        return INVENTORY_SIZE + 4 + 1;
    }

    /** getItem: 0-35 items, 36-39 armour, 40 off hand. */
    public ItemStack m_8020_(int slot) {
        if (slot < 0 || slot >= m_6643_()) {
            return ItemStack.f_41583_;
        }
        if (slot < INVENTORY_SIZE) {
            return f_35974_.get(slot);
        }
        return slot < SLOT_OFFHAND ? f_35975_.get(slot - INVENTORY_SIZE) : f_35976_.get(0);
    }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 0 || slot >= m_6643_()) {
            return;
        }
        if (slot < INVENTORY_SIZE) {
            f_35974_.set(slot, stack);
        } else if (slot < SLOT_OFFHAND) {
            f_35975_.set(slot - INVENTORY_SIZE, stack);
        } else {
            f_35976_.set(0, stack);
        }
    }

    /** getSelected: the stack in the selected hotbar slot. */
    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    /**
     * add: merges into stacks of the same item and tag (the selected one first), then fills free
     * slots. The stack is shrunk by what went in; true when something went in.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        int before = stack.m_41613_();
        if (stack.m_41741_() > 1) {
            // Minecraft tries the off hand right after the selected slot; this stub never adds
            // there.
            mergeInto(f_35977_, stack);
            for (int i = 0; i < INVENTORY_SIZE && !stack.m_41619_(); i++) {
                mergeInto(i, stack);
            }
        }
        for (int i = 0; i < INVENTORY_SIZE && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                int n = Math.min(stack.m_41613_(), stack.m_41741_());
                ItemStack put = stack.m_41777_();
                put.m_41764_(n);
                f_35974_.set(i, put);
                stack.m_41774_(n);
            }
        }
        return stack.m_41613_() < before || stack.m_41619_();
    }

    private void mergeInto(int slot, ItemStack stack) {
        if (slot < 0 || slot >= INVENTORY_SIZE || stack.m_41619_()) {
            return;
        }
        ItemStack there = f_35974_.get(slot);
        if (!there.m_41619_() && there.m_41720_() == stack.m_41720_()
                && java.util.Objects.equals(there.m_41783_(), stack.m_41783_())) {
            int n = Math.min(stack.m_41613_(), there.m_41741_() - there.m_41613_());
            if (n > 0) {
                there.m_41769_(n);
                stack.m_41774_(n);
            }
        }
    }

    /** tick: each stack of the items, armour and off hand gets its inventoryTick, with its index in its part. */
    public void m_36068_() {
        for (List<ItemStack> part : List.of(f_35974_, f_35975_, f_35976_)) {
            for (int i = 0; i < part.size(); i++) {
                if (!part.get(i).m_41619_()) {
                    // Minecraft passes selected whenever the index equals the selected slot, in
                    // armour and off hand too; here only the item part can be selected.
                    part.get(i).m_41666_(f_35978_.f_19853_, f_35978_, i, part == f_35974_ && i == f_35977_);
                }
            }
        }
    }

    /** clearContent */
    public void m_6211_() {
        for (int i = 0; i < m_6643_(); i++) {
            m_6836_(i, ItemStack.f_41583_);
        }
    }
}
