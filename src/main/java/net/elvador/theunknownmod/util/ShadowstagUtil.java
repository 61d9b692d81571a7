/*
 * Carries out one random haunting effect on a player. Roll 1 summons a player-shadow entity 7 to
 * 12 blocks away and passes the player to m_6710_. Roll 2 summons one 3 to 8 blocks away without
 * that call. Rolls 3, 5 and 6 each play a different sound from the HOSTILE source within one block
 * of the player. Roll 4 hurts the player for 0.1 with DamageSource.f_19319_. Every effect runs
 * only when the level passes its m_5776_ or f_46443_ check.
 */
package net.elvador.theunknownmod.util;

import java.util.Random;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.custom.ShadowstagPlayerShadowEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ShadowstagUtil {

    /**
     * Each call chooses one of six outcomes, all equally likely, from a roll of 1 to 6.
     */
    public static void hauntedActions(Player player) {
        // Every branch works in the player's own level, taken from f_19853_.
        Level level = player.f_19853_;

        int max = 6;
        int min = 1;
        // nextInt(6)+1 gives 1..6, one roll for each branch.
        int correctChoiceForOneNeeded = new Random().nextInt(max) + min;
        if (correctChoiceForOneNeeded == 1) {
            // Creates the entity before the level check, but nothing is placed or added unless the
            // check below passes.
            ShadowstagPlayerShadowEntity shadowstag = ModEntityTypes.SHADOWSTAG_PLAYER_SHADOW.get().m_20615_(level);
            BlockPos playerPos = player.m_20183_();

            double distance = 7 + Math.random() * 5; // Distance between 7 and 12 blocks
            double horizontalAngle = Math.random() * Math.PI * 2; // Full circle in radians

            // Turns the distance and angle into x and z offsets around the player's block.
            // Example: distance 10 at angle 0 gives x + 10 and z + 0, and at angle π/2 gives x + 0
            // and z + 10.
            double x = playerPos.m_123341_() + distance * Math.cos(horizontalAngle);
            // The height is always one block above the player's block.
            double y = playerPos.m_123342_() + 1; // Adjust Y position if necessary
            double z = playerPos.m_123343_() + distance * Math.sin(horizontalAngle);

            // The null check covers m_20615_ returning no entity. The m_5776_ check guards the
            // ServerLevel cast on the next line.
            if (shadowstag != null && !level.m_5776_()) {
                shadowstag.m_7678_(x, y, z, player.m_146908_(), 0);
                // Finalises the spawn with MOB_SUMMONED, the difficulty from m_6436_ at the
                // entity's position, and null for the last two arguments.
                shadowstag.m_6518_((ServerLevel) level, level.m_6436_(shadowstag.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                // This call is the only difference between roll 1 and roll 2 apart from the
                // distance range.
                shadowstag.m_6710_(player);
                level.m_7967_(shadowstag);
            }
        } else if (correctChoiceForOneNeeded == 2) {
            ShadowstagPlayerShadowEntity shadowstag = ModEntityTypes.SHADOWSTAG_PLAYER_SHADOW.get().m_20615_(level);
            BlockPos playerPos = player.m_20183_();

            double distance = 3 + Math.random() * 5; // Distance between 3 and 8 blocks
            double horizontalAngle = Math.random() * Math.PI * 2; // Full circle in radians

            double x = playerPos.m_123341_() + distance * Math.cos(horizontalAngle);
            double y = playerPos.m_123342_() + 1; // Adjust Y position if necessary
            double z = playerPos.m_123343_() + distance * Math.sin(horizontalAngle);

            if (shadowstag != null && !level.m_5776_()) {
                shadowstag.m_7678_(x, y, z, player.m_146908_(), 0);
                shadowstag.m_6518_((ServerLevel) level, level.m_6436_(shadowstag.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                level.m_7967_(shadowstag);
            }
        } else if (correctChoiceForOneNeeded == 3) {
            if (!level.f_46443_) {

                double playerX = player.m_20185_();
                double playerY = player.m_20186_();
                double playerZ = player.m_20189_();
                // Math.random() is in [0, 1), so both coordinates land in [player − 1, player +
                // 1). The sound is played at the player's own height.
                double randomX = playerX - 1 + Math.random() * (2);
                double randomZ = playerZ - 1 + Math.random() * (2);

                // playsound
                level.m_6263_(null, randomX, playerY, randomZ, SoundEvents.f_11837_, SoundSource.HOSTILE, 1f, 1f);

            }
        } else if (correctChoiceForOneNeeded == 4) {
            if (!level.f_46443_) {
                // The damage is a fixed 0.1 per roll of 4.
                player.m_6469_(DamageSource.f_19319_, 0.1f);
            }

        } else if (correctChoiceForOneNeeded == 5) {

            if (!level.f_46443_) {
                double playerX = player.m_20185_();
                double playerY = player.m_20186_();
                double playerZ = player.m_20189_();
                // Same placement as roll 3, with a different sound event.
                double randomX = playerX - 1 + Math.random() * (2);
                double randomZ = playerZ - 1 + Math.random() * (2);

                // playsound
                level.m_6263_(null, randomX, playerY, randomZ, SoundEvents.f_12598_, SoundSource.HOSTILE, 1f, 1f);

            }

        } else if (correctChoiceForOneNeeded == 6) {

            if (!level.f_46443_) {
                double playerX = player.m_20185_();
                double playerY = player.m_20186_();
                double playerZ = player.m_20189_();
                // Same placement again, with a third sound event.
                double randomX = playerX - 1 + Math.random() * (2);
                double randomZ = playerZ - 1 + Math.random() * (2);

                // playsound
                level.m_6263_(null, randomX, playerY, randomZ, SoundEvents.f_12599_, SoundSource.HOSTILE, 1f, 1f);

            }

        }

    }
}
