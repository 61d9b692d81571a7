/*
 * Renders FarseekerOrbItem stacks with GeckoLib's item renderer, taking all assets from a new
 * FarseekerOrbModel.
 */
package net.elvador.theunknownmod.item.client;

import net.elvador.theunknownmod.item.custom.FarseekerOrbItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class FarseekerOrbRenderer extends GeoItemRenderer<FarseekerOrbItem> {

    public FarseekerOrbRenderer(){
        super(new FarseekerOrbModel());
    }
}
