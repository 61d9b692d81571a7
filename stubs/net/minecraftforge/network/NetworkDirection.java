// Stand-in for Forge's NetworkDirection (not the real Forge): which way a packet travels.
package net.minecraftforge.network;

/**
 * Only PLAY_TO_SERVER exists, while Forge also has PLAY_TO_CLIENT and login directions.
 */
public enum NetworkDirection {
    PLAY_TO_SERVER
}
