// Stand-in for Minecraft's InteractWithDoor (not the real game): needs a path memory, which nothing sets here, so it never runs.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class InteractWithDoor extends Behavior<LivingEntity> {
    public InteractWithDoor() {
        super(ImmutableMap.of(MemoryModuleType.f_26377_, MemoryStatus.VALUE_PRESENT));
    }
}
