// Stand-in for Forge's Capability (not the real Forge): the identity of one kind of attachable data, compared by ==.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}
