package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import de.belladex.hasi.ExtendedImage;

public final class ActorActionRunnable implements Runnable {
    public final int mode;
    public final Actor actor;
    public final ExtendedImage extendedImage;
    public final Image image;
    @Override
    public void run() {
        switch(mode) {
            case 0:
                // Mode 0 requires actor to be an ExtendedImage.
                ScreenGameUnderTheSea.sizeSun(false,(ExtendedImage)actor,extendedImage,image);
                break;
            default:
                LayerObjects obj = (LayerObjects)actor;
                // Copies image's new form to extendedImage as the form it shows and hands to the
                // next pair, retextured at alpha 0. Its form then holds the next preview form,
                // which the fusion end draws, and the object fades in over 0.2 s.
                ((AlchemistObject)extendedImage).form = ((AlchemistObject)extendedImage).fusionForm = ((AlchemistObject)image).fusionForm;
                ((AlchemistObject)extendedImage).changeTexture();
                ((AlchemistObject)extendedImage).setAlpha(0.0f);
                ((AlchemistObject)extendedImage).form = obj.singleton.getPlayfieldDataStd().getRandomForm();
                ((AlchemistObject)extendedImage).addAction(Actions.fadeIn(0.2f));
        }
    }

    public ActorActionRunnable(Actor actor, ExtendedImage extendedImage, Image image, int mode) {
        this.mode = mode;
        this.actor = actor;
        this.extendedImage = extendedImage;
        this.image = image;
    }
}
