// Stand-in for Minecraft's BucketItem (not the real game): the bucket kind mob buckets are.
package net.minecraft.world.item;

public class BucketItem extends Item {
    /**
     * This takes no fluid, unlike the game's bucket.
     */
    public BucketItem(Item.Properties properties) {
        super(properties);
    }
}
