// Stand-in for Minecraft's TooltipFlag (not the real game): the kind of tooltip asked for; the host asks for the normal one.
package net.minecraft.world.item;

public interface TooltipFlag {
    /**
     * Minecraft also has ADVANCED.
     */
    enum Default implements TooltipFlag {
        NORMAL
    }
}
