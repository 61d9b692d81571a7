// Stand-in for Minecraft's Activity (not the real game): named brain activities.
package net.minecraft.world.entity.schedule;

public class Activity {
    /**
     * Unlike Minecraft's, these activities are not put in its activity registry.
     */
    public static final Activity f_37978_ = new Activity("core");
    public static final Activity f_37979_ = new Activity("idle");
    public static final Activity f_37988_ = new Activity("fight");
    public static final Activity f_37989_ = new Activity("celebrate");
    public static final Activity f_37991_ = new Activity("avoid");
    public static final Activity f_37992_ = new Activity("ride");

    private final String name;

    private Activity(String name) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }
}
