// Stand-in for Forge's Capability (not the real Forge): the identity of one kind of attachable data, compared by ==.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;
    private boolean registered;

    Capability(String name) {
        this.name = name;
    }

    /** The name of the capability's type (e.g. net.elvador...EyesOfTheStag). */
    public String getName() {
        return name;
    }

    /** True once RegisterCapabilitiesEvent.register named its type. */
    public boolean isRegistered() {
        return registered;
    }

    void markRegistered() {
        registered = true;
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}
