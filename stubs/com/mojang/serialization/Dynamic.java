// Stand-in for DataFixerUpper's Dynamic (not the real library): a value paired with the ops of its format.
package com.mojang.serialization;

/** The game hands one to Mob brains (m_8075_ makeBrain) holding the saved brain data, or null. */
public class Dynamic<T> {
    private final DynamicOps<T> ops;
    private final T value;

    public Dynamic(DynamicOps<T> ops, T value) {
        this.ops = ops;
        this.value = value;
    }

    public DynamicOps<T> getOps() {
        return ops;
    }

    public T getValue() {
        return value;
    }
}
