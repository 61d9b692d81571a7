// Stand-in for Forge's Dist (not the real Forge): which side of the game a class or subscriber is for.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
