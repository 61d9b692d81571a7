// Stand-in for Minecraft's EraseMemoryIf (not the real game): erases a memory when a predicate holds.
package net.minecraft.world.entity.ai.behavior;

import java.util.function.Predicate;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class EraseMemoryIf<E extends LivingEntity> extends Behavior<E> {
    private final Predicate<E> predicate;
    private final MemoryModuleType<?> memoryType;

    public EraseMemoryIf(Predicate<E> predicate, MemoryModuleType<?> memoryType) {
        super(ImmutableMap.of(memoryType, MemoryStatus.VALUE_PRESENT));
        this.predicate = predicate;
        this.memoryType = memoryType;
    }

    protected boolean m_6114_(ServerLevel level, E owner) {
        return this.predicate.test(owner);
    }

    protected void m_6735_(ServerLevel level, E owner, long gameTime) {
        owner.m_6274_().m_21936_(this.memoryType);
    }
}
