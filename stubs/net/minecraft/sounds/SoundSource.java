// Stand-in for Minecraft's SoundSource (not the real game): the sound categories the mod plays in.
package net.minecraft.sounds;

/**
 * The game's enum also has MASTER, MUSIC and WEATHER.
 */
public enum SoundSource {
    AMBIENT, BLOCKS, HOSTILE, NEUTRAL, PLAYERS
}
