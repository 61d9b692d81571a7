// Stand-in for Minecraft's TieredItem (not the real game): an item made of a tool tier, durable and repaired by the tier's material.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Item.Properties properties) {
        super(properties.m_41503_(tier.m_6609_()));
        this.tier = tier;
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return tier.m_6282_().test(repair) || super.m_6832_(toRepair, repair);
    }
}
