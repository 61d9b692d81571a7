// Stand-in for Minecraft's Brain (not the real game): memories (with expiry), sensors, and activities of prioritised behaviours.
package net.minecraft.world.entity.ai;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Dynamic;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.ExpirableValue;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.schedule.Activity;

public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Optional<ExpirableValue<?>>> memories = new LinkedHashMap<>();
    private final List<Sensor<? super E>> sensors = new java.util.ArrayList<>();
    private final Map<Integer, Map<Activity, Set<Behavior<? super E>>>> availableBehaviorsByPriority = new TreeMap<>();
    private final Map<Activity, Map<MemoryModuleType<?>, MemoryStatus>> activityRequirements = new HashMap<>();
    private final Map<Activity, Set<MemoryModuleType<?>>> activityMemoriesToEraseWhenStopped = new HashMap<>();
    private Set<Activity> coreActivities = new HashSet<>();
    private final Set<Activity> activeActivities = new LinkedHashSet<>();
    private Activity defaultActivity = Activity.f_37979_;

    public Brain(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
        for (MemoryModuleType<?> type : memoryTypes) {
            this.memories.put(type, Optional.empty());
        }
        // Only the listed memories are registered; the game also registers every memory each
        // sensor requires.
        for (SensorType<? extends Sensor<? super E>> type : sensorTypes) {
            this.sensors.add(type.create());
        }
    }

    public static <E extends LivingEntity> Provider<E> m_21923_(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
        return new Provider<>(memoryTypes, sensorTypes);
    }

    // ---- memories ----

    public boolean m_21874_(MemoryModuleType<?> type) {
        return this.m_21876_(type, MemoryStatus.VALUE_PRESENT);
    }

    public boolean m_21876_(MemoryModuleType<?> type, MemoryStatus status) {
        Optional<ExpirableValue<?>> value = this.memories.get(type);
        if (value == null) return false;
        return status == MemoryStatus.REGISTERED
                || status == MemoryStatus.VALUE_PRESENT && value.isPresent()
                || status == MemoryStatus.VALUE_ABSENT && value.isEmpty();
    }

    /** The memory's value; empty when absent or not registered with this brain. */
    @SuppressWarnings("unchecked")
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) {
        Optional<ExpirableValue<?>> value = this.memories.get(type);
        // The game throws here for a memory not registered with the brain.
        return value == null ? Optional.empty() : value.map(v -> (U) v.getValue());
    }

    public <U> void m_21879_(MemoryModuleType<U> type, U value) {
        this.setMemoryInternal(type, value, Long.MAX_VALUE);
    }

    public <U> void m_21882_(MemoryModuleType<U> type, U value, long timeToLive) {
        this.setMemoryInternal(type, value, timeToLive);
    }

    public <U> void m_21936_(MemoryModuleType<U> type) {
        if (this.memories.containsKey(type)) {
            this.memories.put(type, Optional.empty());
        }
    }

    /** Sets a registered memory; an empty collection or a null counts as erasing it. */
    private <U> void setMemoryInternal(MemoryModuleType<U> type, U value, long timeToLive) {
        if (!this.memories.containsKey(type)) return;
        if (value == null || value instanceof Collection<?> c && c.isEmpty()) {
            this.memories.put(type, Optional.empty());
        } else {
            this.memories.put(type, Optional.of(new ExpirableValue<>(value, timeToLive)));
        }
    }

    // ---- activities ----

    public void m_21930_(Set<Activity> activities) {
        this.coreActivities = new HashSet<>(activities);
    }

    public void m_21944_(Activity activity) {
        this.defaultActivity = activity;
    }

    public void m_21962_() {
        this.setActiveActivity(this.defaultActivity);
    }

    public boolean m_21954_(Activity activity) {
        return this.activeActivities.contains(activity);
    }

    public Optional<Activity> m_21968_() {
        for (Activity a : this.activeActivities) {
            if (!this.coreActivities.contains(a)) return Optional.of(a);
        }
        return Optional.empty();
    }

    /** Switches to the first activity whose memory requirements hold. */
    public void m_21926_(List<Activity> activities) {
        for (Activity a : activities) {
            if (this.activityRequirementsAreMet(a)) {
                this.setActiveActivity(a);
                return;
            }
        }
    }

    private boolean activityRequirementsAreMet(Activity activity) {
        Map<MemoryModuleType<?>, MemoryStatus> req = this.activityRequirements.get(activity);
        if (req == null) return false;
        for (Map.Entry<MemoryModuleType<?>, MemoryStatus> e : req.entrySet()) {
            if (!this.m_21876_(e.getKey(), e.getValue())) return false;
        }
        return true;
    }

    private void setActiveActivity(Activity activity) {
        if (this.activeActivities.contains(activity)) return;
        for (Activity a : this.activeActivities) {
            if (a != activity) {
                Set<MemoryModuleType<?>> erase = this.activityMemoriesToEraseWhenStopped.get(a);
                if (erase != null) erase.forEach(this::m_21936_);
            }
        }
        this.activeActivities.clear();
        this.activeActivities.addAll(this.coreActivities);
        this.activeActivities.add(activity);
    }

    public void m_21891_(Activity activity, int priorityStart, ImmutableList<? extends Behavior<? super E>> behaviors) {
        this.addActivity(activity, priorityStart, behaviors, Map.of(), Set.of());
    }

    /**
     * Like m_21891_, but the activity needs the memory and erases it when it stops. The list may
     * hold raw behaviours (the mod passes generic behaviours without type arguments).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_21895_(Activity activity, int priorityStart, ImmutableList<? extends Behavior> behaviors, MemoryModuleType<?> memory) {
        this.addActivity(activity, priorityStart, (List<? extends Behavior<? super E>>) (List) behaviors, Map.of(memory, MemoryStatus.VALUE_PRESENT), Set.of(memory));
    }

    /** Behaviours are given increasing priorities from priorityStart, in list order. */
    private void addActivity(Activity activity, int priorityStart, List<? extends Behavior<? super E>> behaviors, Map<MemoryModuleType<?>, MemoryStatus> requirements, Set<MemoryModuleType<?>> toErase) {
        this.activityRequirements.put(activity, requirements);
        if (!toErase.isEmpty()) this.activityMemoriesToEraseWhenStopped.put(activity, toErase);
        int priority = priorityStart;
        for (Behavior<? super E> b : behaviors) {
            this.availableBehaviorsByPriority.computeIfAbsent(priority++, p -> new HashMap<>())
                    .computeIfAbsent(activity, a -> new LinkedHashSet<>()).add(b);
        }
    }

    // ---- tick ----

    /** Ages memories, runs the sensors, starts behaviours of the active activities, ticks running ones. */
    public void m_21865_(ServerLevel level, E entity) {
        for (Map.Entry<MemoryModuleType<?>, Optional<ExpirableValue<?>>> e : this.memories.entrySet()) {
            if (e.getValue().isPresent()) {
                ExpirableValue<?> v = e.getValue().get();
                v.tick();
                if (v.hasExpired()) e.setValue(Optional.empty());
            }
        }
        for (Sensor<? super E> sensor : this.sensors) {
            sensor.tick(level, entity);
        }
        long time = level.m_46467_();
        for (Map<Activity, Set<Behavior<? super E>>> byActivity : this.availableBehaviorsByPriority.values()) {
            for (Map.Entry<Activity, Set<Behavior<? super E>>> e : byActivity.entrySet()) {
                if (!this.activeActivities.contains(e.getKey())) continue;
                for (Behavior<? super E> b : e.getValue()) {
                    if (!b.isRunning()) b.tryStart(level, entity, time);
                }
            }
        }
        for (Map<Activity, Set<Behavior<? super E>>> byActivity : this.availableBehaviorsByPriority.values()) {
            for (Set<Behavior<? super E>> set : byActivity.values()) {
                for (Behavior<? super E> b : set) {
                    if (b.isRunning()) b.tickOrStop(level, entity, time);
                }
            }
        }
    }

    public static final class Provider<E extends LivingEntity> {
        private final Collection<? extends MemoryModuleType<?>> memoryTypes;
        private final Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes;

        Provider(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
            this.memoryTypes = memoryTypes;
            this.sensorTypes = sensorTypes;
        }

        /** A fresh brain; saved memories are not restored. */
        public Brain<E> m_22073_(Dynamic<?> data) {
            return new Brain<>(this.memoryTypes, this.sensorTypes);
        }
    }
}
