// Stand-in for Minecraft's SensorType (not the real game): makes a brain's sensors.
package net.minecraft.world.entity.ai.sensing;

import java.util.function.Supplier;

import net.minecraft.world.entity.LivingEntity;

/**
 * No type is registered here, unlike Minecraft, where each sensor type is a registry entry.
 */
public class SensorType<U extends Sensor<?>> {
    public static final SensorType<DummySensor> f_26810_ = new SensorType<>(DummySensor::new);
    public static final SensorType<NearestLivingEntitySensor<LivingEntity>> f_26811_ = new SensorType<>(NearestLivingEntitySensor::new);
    public static final SensorType<PlayerSensor> f_26812_ = new SensorType<>(PlayerSensor::new);
    public static final SensorType<HurtBySensor> f_26814_ = new SensorType<>(HurtBySensor::new);
    public static final SensorType<DummySensor> f_26819_ = new SensorType<>(DummySensor::new);

    private final Supplier<U> factory;

    private SensorType(Supplier<U> factory) {
        this.factory = factory;
    }

    public U create() {
        return this.factory.get();
    }
}
