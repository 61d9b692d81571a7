// Stand-in for Minecraft's ItemEntity (not the real game): a dropped item stack; being dropped prints a [drop] line.
package net.minecraft.world.entity.item;

import java.util.Locale;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    /** A stack dropped at a place; says "[drop] count id at x y z". */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        // Minecraft gives a new drop a small random velocity; this stub adds no motion.
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_32045_(stack);
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        standin.Log.say(String.format(Locale.ROOT, "[drop] %d %s at %.1f %.1f %.1f", stack.m_41613_(),
                key == null ? String.valueOf(stack.m_41720_()) : key.toString(), x, y, z));
    }

    /** setItem */
    public void m_32045_(ItemStack stack) {
        this.item = stack;
    }

    @Override
    protected void m_8097_() {
    }

    /** Falls to the ground; disappears after five minutes. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_20068_()) {
            m_20256_(m_20184_().m_82520_(0.0, -0.04, 0.0));
        }
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(f_19861_ ? 0.5 : 0.98));
        if (++age >= 6000 || item.m_41619_()) {
            m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", age);
        if (!item.m_41619_()) {
            tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        age = tag.m_128451_("Age");
        item = ItemStack.m_41712_(tag.m_128469_("Item"));
    }
}
