/*
 * Holds one float damage total per owner, with copy support and saving to and loading from NBT
 * under the key "damageDoneDoll". Adding caps the total at 50 and subtracting floors it at 0.
 * setDamageDoneDoll applies no bounds. Example: 45 plus 10 gives 50, and 3 minus 5 gives 0.
 */
package net.elvador.theunknownmod.util;

import net.minecraft.nbt.CompoundTag;

public class EntityDamageDoll {

    private float damageDoneDoll;
    private final float MIN_DAMAGE_DONE = 0.0f;
    private final float MAX_DAMAGE_DONE = 50.0f;

    public float getDamageDoneDoll() {
        return damageDoneDoll;
    }

    public void setDamageDoneDoll(float setNumber) {
        this.damageDoneDoll = setNumber;
    }

    public void addDamageDoneDoll(float add) {
        this.damageDoneDoll = Math.min(this.damageDoneDoll + add, MAX_DAMAGE_DONE);
    }

    public void subDamageDoneDoll(float subtract) {
        this.damageDoneDoll = Math.max(this.damageDoneDoll - subtract, MIN_DAMAGE_DONE);
    }

    public void copyFrom(EntityDamageDoll source) {
        this.damageDoneDoll = source.damageDoneDoll;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128350_("damageDoneDoll", damageDoneDoll);
    }

    public void loadNBTData(CompoundTag nbt) {
        damageDoneDoll = nbt.m_128457_("damageDoneDoll");
    }

}
