/*
 * Renders CryOfUrshokItem stacks with GeckoLib's item renderer, taking all assets from a new
 * CryOfUrshokModel.
 */
package net.elvador.theunknownmod.item.client;

import net.elvador.theunknownmod.item.custom.CryOfUrshokItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class CryOfUrshokRenderer extends GeoItemRenderer<CryOfUrshokItem>{

    public CryOfUrshokRenderer(){
        super(new CryOfUrshokModel());
    }
}
