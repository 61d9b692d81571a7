/*
 * Draws the cloak as GeckoLib armor and shows only the bones that belong to the slot being drawn.
 * The constructor maps the renderer's bone fields onto bone names in the geo file. applySlot
 * fetches the model for currentArmorItem, hides every mapped bone, turns back on the set for the
 * given slot, and returns itself.
 */
package net.elvador.theunknownmod.item.client;

import net.elvador.theunknownmod.item.custom.CloakOfTheStag;
import net.minecraft.world.entity.EquipmentSlot;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class CloakOfTheStagRenderer extends GeoArmorRenderer<CloakOfTheStag> {
    public CloakOfTheStagRenderer() {
        super(new CloakOfTheStagModel());

        // Each string must match a bone name in the geo file that CloakOfTheStagModel points to.
        // The right leg and right boot fields take the names containing Left, and the left ones
        // take the names containing Right.
        this.headBone = "armorHead";
        this.bodyBone = "armorBody";
        this.rightArmBone ="armorRightArm";
        this.leftArmBone = "armorLeftArm";
        this.rightLegBone = "armorLeftLeg";
        this.leftLegBone = "armorRightLeg";
        this.rightBootBone = "armorLeftBoot";
        this.leftBootBone = "armorRightBoot";
    }

    public GeoArmorRenderer applySlot(EquipmentSlot slot) {

        // loads the model for the current armor item
        getGeoModelProvider().getModel(getGeoModelProvider().getModelResource
                (this.currentArmorItem));

        // hide every armor bone first
        this.setBoneVisibility(this.headBone, false);
        this.setBoneVisibility(this.bodyBone, false);
        this.setBoneVisibility(this.rightArmBone, false);
        this.setBoneVisibility(this.leftArmBone, false);
        this.setBoneVisibility(this.rightLegBone, false);
        this.setBoneVisibility(this.leftLegBone, false);
        this.setBoneVisibility(this.rightBootBone, false);
        this.setBoneVisibility(this.rightBootBone, false);
        this.setBoneVisibility(this.leftBootBone, false);

        //checks which armor piece is being rendered, and turns that bone on.
        switch (slot) {

            case HEAD -> this.setBoneVisibility(this.headBone, true);
            case CHEST -> {
                this.setBoneVisibility(this.bodyBone, true);
                this.setBoneVisibility(this.rightArmBone, true);
                this.setBoneVisibility(this.leftArmBone, true);
                this.setBoneVisibility(this.leftLegBone, true);
                this.setBoneVisibility(this.rightLegBone, true);
            }
            case LEGS -> {
                this.setBoneVisibility(this.rightLegBone, true);
                this.setBoneVisibility(this.leftLegBone, true);

            }
            case FEET -> {
                this.setBoneVisibility(this.rightBootBone, true);
                this.setBoneVisibility(this.rightBootBone, true);
                this.setBoneVisibility(this.leftBootBone, true);
            }
            default -> {
            }
        }

        // Returning the renderer lets the caller use it straight after choosing the slot.
        return this;
    }
}
