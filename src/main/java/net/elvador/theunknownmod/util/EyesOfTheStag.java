/*
 * Holds three pieces of haunting state: a tick count, a haunted flag and a phase number. They can
 * be set, incremented, copied from another instance, and saved to or loaded from NBT. The add
 * methods have no bounds, so callers decide when the count or the phase resets. The keys
 * "hauntedPhase", "isHaunted" and "ticksPassed" are written in saveNBTData and must stay matched
 * with loadNBTData.
 */
package net.elvador.theunknownmod.util;

import net.minecraft.nbt.CompoundTag;

public class EyesOfTheStag {
    private int ticksPassed = 0;
    private boolean haunted = false;
    private int hauntedPhase = 0;

    public int getTicksPassed() {
        return ticksPassed;
    }

    public boolean isHaunted() {
        return haunted;
    }

    public int getHauntedPhase() {
        return hauntedPhase;
    }

    public void setTicksPassed(int tick) {
        this.ticksPassed = tick;
    }

    public void setHaunted(boolean haunted) {
        this.haunted = haunted;
    }

    public void setHauntedPhase(int phase) {
        this.hauntedPhase = phase;
    }

    public void addTicksPassed(int tick) {
        this.ticksPassed += tick;
    }

    public void addHauntedPhase(int phase) {
        this.hauntedPhase += phase;
    }

    /**
     * Copies all three fields, so a copy keeps the haunted flag, the phase and the tick progress
     * together.
     */
    public void copyFrom(EyesOfTheStag source) {
        this.haunted = source.haunted;
        this.hauntedPhase = source.hauntedPhase;
        this.ticksPassed = source.ticksPassed;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128405_("hauntedPhase", hauntedPhase);
        nbt.m_128379_("isHaunted", haunted);
        nbt.m_128405_("ticksPassed", ticksPassed);
    }

    public void loadNBTData(CompoundTag nbt) {
        hauntedPhase = nbt.m_128451_("hauntedPhase");
        haunted = nbt.m_128471_("isHaunted");
        ticksPassed = nbt.m_128451_("ticksPassed");
    }
}
