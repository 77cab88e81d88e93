/*
 * Medal style for the under-the-sea theme: it trims game object size outside gravity mode and
 * attaches an animated top image. Type 12 gets a swaying, pulsing layer, and types 1 to 11 get a
 * delayed glint that fades in, spins and fades out. Texture setup passes the caller's animated
 * flag straight through and then creates the render effect.
 */
package de.belladex.magicalchemist.styles;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.hasi.ExtendedImage;
import de.belladex.magicalchemist.AlchemistObject;
import de.belladex.magicalchemist.AlchemistObjectTopImage;
import de.belladex.magicalchemist.DataAbstractLocalStyles;
import de.belladex.magicalchemist.Singleton;

public class StylesUnderTheSeaMedals extends DataAbstractLocalStyles
{
    public StylesUnderTheSeaMedals(final int groupIndex)
    {
        super(groupIndex);
    }


    @Override
    public void getAlchemistObjectData(AlchemistObject object)
    {
        // In gravity mode sizes are left as they are.
        if(Singleton.gameMode != Singleton.GAMEMODE.GRAVITY)
            if (object.choice == AlchemistObject.Choices.GAME || object.choice == AlchemistObject.Choices.NEWOBJECT)
            {
                // This removes one twenty-second of the size, e.g. 88 becomes 84.
                object.size -= object.size/22;
            }
    }

    @Override
    public void AlchemistObjectSetTexture(boolean animated, AlchemistObject object, int type)
    {
        // Unlike the other sea styles, animated is passed on unchanged.
        super.AlchemistObjectSetTexture(animated, object, type);

        final float scale = .5f;
        object.renderer.effect.create(scale);

    }

    @Override
    public void AlchemistObjectAddTopImage(boolean animated, AlchemistObject object)
    {
        if(animated)
        {
            if (object.type == 12)
            {
                AlchemistObjectTopImage topImage = object.topImage;
                topImage.init(singleton.getAssets().getRegion("objekt_612_layer"), false);
                topImage.renderer.setBlend(false);
                // The steps +4, -4, -4, +4 swing to one side, then the other, and return to 0, so
                // there is no drift over each 16 s cycle; the scale pulse (1 → 1.4 → 1, 6 s) runs
                // as a separate parallel action.
                topImage.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(4, 4, Interpolation.smoother), Actions.rotateBy(-4, 4, Interpolation.smoother),
                        Actions.rotateBy(-4, 4, Interpolation.smoother), Actions.rotateBy(4, 4, Interpolation.smoother))));
                topImage.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.4f, 1.4f, 3, Interpolation.smoother), Actions.scaleTo(1, 1, 3, Interpolation.smoother))));
            } else if(object.type > 0 && object.type < 12)
            {
                // Both delays are drawn once, so each object repeats at its own fixed interval;
                // delay2 spreads the first glints of different objects apart.
                float delay1 = MathUtils.random(3f, 8f);
                float delay2 = MathUtils.random(1f, 20f);
                AlchemistObjectTopImage topImage = object.topImage;
                topImage.init(singleton.getAssets().getRegion("objekt_medals_layer"), false);
                topImage.renderer.setBlend(true);
                topImage.setAlpha(0);
                // Each cycle is delay1 + 10 s: the fade in (1 s), hold (7 s) and fade out (2 s)
                // outlast the 8 s full turn, which ends in the original orientation.
                topImage.addAction(Actions.sequence(Actions.delay(delay2),Actions.forever(Actions.sequence(Actions.delay(delay1), Actions.parallel(Actions.sequence(Actions.alpha(.8f,1, Interpolation.smoother),Actions.delay(7), Actions.alpha(0,2, Interpolation.smoother)),Actions.rotateBy(360,8,Interpolation.linear))))));
            }
        }
    }

    @Override
    public ExtendedImage getGravityBackground()
    {
        return null;
    }
}
