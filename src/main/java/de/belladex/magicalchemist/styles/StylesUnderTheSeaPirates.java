/*
 * Pirate style for the under-the-sea theme: it shrinks game objects, gives types 109 and 112
 * looping actions, and attaches looping top-image effects per type. Top-image positions are set in
 * setTopImageShift, which falls back to previousType for empty objects. getAnimationData makes
 * type 12 play once, in NORMAL mode, and the type 112 action then switches between forward and
 * reversed playback.
 */
package de.belladex.magicalchemist.styles;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.AnimData;
import de.belladex.hasi.DefinedColors;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.hasi.extendedactions.ExtendedActions;
import de.belladex.magicalchemist.AlchemistObject;
import de.belladex.magicalchemist.AlchemistObjectTopImage;
import de.belladex.magicalchemist.DataAbstractLocalStyles;

public class StylesUnderTheSeaPirates extends DataAbstractLocalStyles
{
    public StylesUnderTheSeaPirates(final int groupIndex)
    {
        super(groupIndex);
        animFrameCounter[11] = 12;
    }


    @Override
    public void getAlchemistObjectData(AlchemistObject object)
    {
        if (object.choice == AlchemistObject.Choices.GAME || object.choice == AlchemistObject.Choices.NEWOBJECT)
        {
            // Only objects created for the game or as new objects lose 2 from their size.
            object.size -= 2;
        }
    }

    @Override
    public void AlchemistObjectSetTexture(boolean animated, AlchemistObject object, int type)
    {
        // Unlike the frog style, NEWOBJECT also gets animated = true.
        if (object.choice == AlchemistObject.Choices.GAME || object.choice == AlchemistObject.Choices.STYLESCREEN || object.choice == AlchemistObject.Choices.NEWOBJECT || object.choice == AlchemistObject.Choices.BIGOBJECT)
            animated = true;
        else
            animated = false;
        super.AlchemistObjectSetTexture(animated, object, type);

        final float scale = .5f;
        object.renderer.effect.create(scale);

        // The raw type argument is compared here, not the group-relative object.type used
        // elsewhere.
        if(animated)
        if(type == 109)
        {
            // The 20–30 s wait is drawn once, and a full -360 turn ends in the same orientation
            // each cycle.
            Action rotate = Actions.sequence(Actions.delay(MathUtils.random(20f,30f)), Actions.rotateBy(-360, 3, Interpolation.swingOut));
            object.addAction(Actions.forever(rotate));
        } else if(type == 112)
        {
            // Animation abspielen, hochspringen, schaukeln und rueckwaerts abspielen
            object.stopAnimation();
            // The moves of one tile up and down, the rocks of -16, +32 and -16, and the 360 turn
            // each cancel out, so every 16.2 s of waiting and movement leaves the object where it
            // started.
            Action rotate = Actions.sequence(Actions.delay(2), ExtendedActions.actionSetPlaymode(Animation.PlayMode.NORMAL, true), Actions.delay(1.2f),
                    Actions.moveBy(0,SingletonAbstract.tileSize, 1, Interpolation.pow2), Actions.moveBy(0,-SingletonAbstract.tileSize, 1, Interpolation.pow2InInverse),Actions.delay(2), Actions.rotateBy(-16, 1, Interpolation.swingOut),
                     Actions.rotateBy(32, 2, Interpolation.swingOut),Actions.rotateBy(-16, 1, Interpolation.swingOut), Actions.rotateBy(360, 2, Interpolation.slowFast),
                    ExtendedActions.actionSetPlaymode(Animation.PlayMode.REVERSED, true), Actions.delay(3));
            object.addAction(Actions.forever(rotate));
        }

    }

    @Override
    public void AlchemistObjectAddTopImage(boolean animated, AlchemistObject object)
    {
        // Stays null when no loop applies; type 7 still gets its layer at alpha 0.3 even when
        // animated is false.
        SequenceAction actionHolder = null;
        final int type = object.type;
        AlchemistObjectTopImage topImage = object.topImage;
        if (type == 2 && animated)
        {
            topImage.init(singleton.getAssets().getRegion("objekt_102_layer"));
            topImage.setColor(DefinedColors.Black);
            topImage.getColor().a = 0;
            // The random delays are drawn once, so each object keeps its own fixed cycle of black
            // shading that fades to 0.6 and back out.
            actionHolder = Actions.sequence( Actions.delay(MathUtils.random(4f, 12f)), Actions.alpha(0.6f,4,Interpolation.fade), Actions.fadeOut(3,Interpolation.fade), Actions.delay(MathUtils.random(8f, 12f)));
        }
        else if (type == 4 && animated)
        {
            // The sparkle frames loop every 0.06 s; the image starts at 0.3 scale, grows to 1 over
            // 4 s and shrinks back.
            topImage.init(new Animation<TextureAtlas.AtlasRegion>(0.06f, new Array<>(singleton.getAssets().getRegions("sparkle")), Animation.PlayMode.LOOP));
            topImage.renderer.setBlend(true);
            topImage.setScaleFactor(0.3f);
            actionHolder = Actions.sequence( Actions.delay(MathUtils.random(8f, 20f)), Actions.scaleTo(1,1,4), Actions.delay(MathUtils.random(1f, 3f)), Actions.scaleTo(0.3f,0.3f,2), Actions.delay(MathUtils.random(18f, 22f)));
        }
        else if (type == 5 && animated)
        {
            topImage.init(new Animation<TextureAtlas.AtlasRegion>(0.5f, new Array<>(singleton.getAssets().getRegions("map_anim")), Animation.PlayMode.NORMAL));
            // The size is a fraction of the object, e.g. size 256 gives 35 × 117.
            topImage.setSize(object.size*0.13671875000f,object.size*0.45703125000f);
            topImage.setOrigin(Align.center);
            topImage.getColor().a = 0;
            topImage.setVisible(true);
            // Each cycle restarts the animation from its first frame, shows it at once, holds it
            // for 12 s and fades it out over 1 s.
            actionHolder = Actions.sequence(Actions.delay(MathUtils.random(5f,15f)), Actions.run(topImage::restartAnimation),Actions.fadeIn(0),Actions.delay(12), Actions.fadeOut(1));
        }
        else if (type == 11 && animated)
        {
            topImage.init(singleton.getAssets().getRegion("objekt_111_layer"));
            // This makes a square of one sixteenth of the object, 16 for size 256.
            topImage.setSize(object.size*0.06250000000000000f,object.size*0.06250000000000000f);
            topImage.setOrigin(Align.center);
            topImage.getColor().a = 0;
            topImage.initPosition();
            // resetPosition runs each cycle, so every flight starts from the point stored by
            // initPosition: the image moves right by size/4 and up by size/50 while doubling in
            // size, then drops by size/2 and fades out in the last 0.5 s.
            actionHolder = Actions.sequence(Actions.delay(MathUtils.random(5f,15f)), topImage.resetPosition(),Actions.scaleTo(1,1), Actions.alpha(1f),
                    Actions.parallel(Actions.moveBy(object.size/4.f,object.size/50,1,Interpolation.pow2), Actions.scaleTo(2,2,1,Interpolation.pow2)),
                    Actions.parallel(Actions.moveBy(object.size/50.f,-object.size/2,1,Interpolation.fade),Actions.sequence(Actions.delay(0.5f),Actions.fadeOut(0.5f, Interpolation.fade))));
        } else if(type == 7)
        {
            topImage.init(singleton.getAssets().getRegion("objekt_107_layer"));
            topImage.renderer.setBlend(true);
            // The base alpha is 0.3, and the loop returns to it after fading in to full alpha at
            // 1.8 scale.
            topImage.getColor().a = 0.3f;
            if(animated) {
                actionHolder = Actions.sequence(Actions.delay(MathUtils.random(4f, 10f)), Actions.parallel(Actions.fadeIn(4, Interpolation.pow2), Actions.scaleTo(1.8f, 1.8f, 6)),
                        Actions.parallel(Actions.alpha(0.3f, 3, Interpolation.fade), Actions.scaleTo(1f, 1f, 4, Interpolation.fade)), Actions.delay(MathUtils.random(8f, 10f)));
            }

        }
        if(actionHolder!= null)
            topImage.addAction(Actions.forever(actionHolder));
    }

    @Override
    public void setTopImageShift(AlchemistObject object)
    {
        int type = object.type;
        // An empty object uses its previous type, so a top image still in place keeps its offset.
        if(type == 0)
            type = object.previousType;
        AlchemistObjectTopImage topImage = object.topImage;
        if (type == 4)
            topImage.positionShift.set(-topImage.getWidth()/2+object.size/ 1.4066f, -topImage.getHeight()/2+object.size / 1.1378f);
        else if(type == 5)
            topImage.positionShift.set(object.size/2.6667f, object.size/3.122f);
        else if(type == 11)
            topImage.positionShift.set(object.size/1.4884f, object.size/3.6571f);
    }

    @Override
    public AnimData getAnimationData(int type)
    {
        type = type-groupIndex*100;
        AnimData ret =  new AnimData();
        // Type 12 plays once in order; the type 112 action sequence later switches it to REVERSED.
        if(type == 12)
        {
            ret.playMode = Animation.PlayMode.NORMAL;
        }
        return ret;
    }
}
