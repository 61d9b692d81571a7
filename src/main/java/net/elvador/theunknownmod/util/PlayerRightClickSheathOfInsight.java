/*
 * Holds a position as three double fields, which can be set one coordinate at a time or from a
 * BlockPos and read back as a BlockPos. The values can be copied from another instance and saved
 * to or loaded from NBT under "posX", "posY" and "posZ" with the double put and get calls. Keys
 * and types must match between save and load.
 */
package net.elvador.theunknownmod.util;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;

/**
 * Stores a position as doubles.
 */
public class PlayerRightClickSheathOfInsight {

    private double posX;
    private double posY;
    private double posZ;

    /**
     * Builds a new BlockPos by way of a Vec3 on each call.
     */
    public BlockPos getOriginalBlockPos() {
        return new BlockPos(new Vec3(posX, posY, posZ));
    }

    public double getPosX() {
        return posX;
    }

    public double getPosY() {
        return posY;
    }

    public double getPosZ() {
        return posZ;
    }

    public void setPosX(double posX) {
        this.posX = posX;
    }

    public void setPosY(double posY) {
        this.posY = posY;
    }

    public void setPosZ(double posZ) {
        this.posZ = posZ;
    }

    /**
     * Copies the block's integer coordinates into the doubles, so reading them back through
     * getOriginalBlockPos gives the same block.
     */
    public void setOriginalBlockPos(BlockPos blockPos) {
        this.posX = blockPos.m_123341_();
        this.posY = blockPos.m_123342_();
        this.posZ = blockPos.m_123343_();
    }

    public void copyFrom(PlayerRightClickSheathOfInsight source) {
        this.posX = source.posX;
        this.posY = source.posY;
        this.posZ = source.posZ;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128347_("posX", posX);
        nbt.m_128347_("posY", posY);
        nbt.m_128347_("posZ", posZ);
    }

    public void loadNBTData(CompoundTag nbt) {
        posX = nbt.m_128459_("posX");
        posY = nbt.m_128459_("posY");
        posZ = nbt.m_128459_("posZ");
    }
}
