package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Action;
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
                // Copies image's form to extendedImage and retextures it at alpha 0. Its form is
                // then replaced by a random one without another changeTexture call, and the object
                // fades in over 0.2 s.
                int n = ((AlchemistObject)image).form;
                ((AlchemistObject)extendedImage).form = n;
                ((AlchemistObject)extendedImage).changeTexture();
                ((AlchemistObject)extendedImage).setAlpha(0.0f);
                ((AlchemistObject)extendedImage).form = obj.singleton.getPlayfieldDataStd().getRandomForm();
                Action sequence = Actions.fadeIn(0.2f);
                ((AlchemistObject)extendedImage).addAction(sequence);
        }
    }

    public ActorActionRunnable(Actor actor, ExtendedImage extendedImage, Image image, int mode) {
        this.mode = mode;
        this.actor = actor;
        this.extendedImage = extendedImage;
        this.image = image;
    }
}
