/*
 * Frog style for the under-the-sea theme: it shrinks game objects, sets per-type scale, origin and
 * position shift, adds forever rotations to the rotating types, and makes random frogs hop.
 * startFrogsCroak starts the hop chain after 3 s. Each hopRandomObject call picks one eligible
 * object from either the plain or the physics layer, animates it, and schedules itself again on
 * the layer's stage. The typeScales table is shared between texture setup and hopping, so a hop
 * always returns an object to the scale it was given at setup.
 */
package de.belladex.magicalchemist.styles;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.ObjectMap;

import de.belladex.hasi.AnimData;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.magicalchemist.AlchemistObject;
import de.belladex.magicalchemist.DataAbstractLocalStyles;
import de.belladex.magicalchemist.LayerObjects;
import de.belladex.magicalchemist.physics.AlchemistObjectPhysic;
import de.belladex.magicalchemist.physics.LayerObjectsPhysics;

public class StylesUnderTheSeaFrogs extends DataAbstractLocalStyles
{

    // Skalierung je Objekttyp
    public final Vector2[] typeScales = new Vector2[]{
        new Vector2(0, 0),   //kein object
        new Vector2(1, 0.71886975f).scl(1, 1),
        new Vector2(1, 0.6078932f).scl(.95f, 1.2f),
        new Vector2(1, 0.8477697f).scl(1, 1),
        new Vector2(1, 0.70156485f),
        new Vector2(1, 0.8827972f),
        new Vector2(1, 0.76648957f),
        new Vector2(1, 0.5001074f).scl(1, 1.6f),
        new Vector2(1, 0.77034783f).scl(1, 1.1f),
        new Vector2(1, 0.5729095f).scl(1, 1.3f),
        new Vector2(1, 0.54048336f).scl(.96f, 1.05f),
        new Vector2(1, 0.5845397f).scl(1, 1.4f),
        new Vector2(1,1),
        new Vector2(1,1),
    };

    /**
     * Reused on every hop and cleared first, so picking a frog allocates no new array.
     */
    public final IntArray candidateIndices = new IntArray(72);

    public StylesUnderTheSeaFrogs(final int groupIndex)
    {
        super(groupIndex);
        animFrameCounter[11] = 35;
    }

    @Override
    public void getAlchemistObjectData(AlchemistObject object)
    {
        // Only objects created for the game or as new objects are shrunk by 2; previews keep their
        // size.
        if (object.choice == AlchemistObject.Choices.GAME || object.choice == AlchemistObject.Choices.NEWOBJECT)
        {
            object.size -= 2;
        }
    }

    @Override
    public void AlchemistObjectSetTexture(boolean animated, AlchemistObject object, int type)
    {
        // The incoming animated flag is ignored: only GAME, STYLESCREEN and BIGOBJECT get true, so the forever
        // rotations below are added only for those.
        if (object.choice == AlchemistObject.Choices.GAME || object.choice == AlchemistObject.Choices.STYLESCREEN || object.choice == AlchemistObject.Choices.BIGOBJECT)
            animated = true;
        else
            animated = false;
        super.AlchemistObjectSetTexture(animated, object, type);

        final float scale = .5f;
        // Runs after super so the effect is created on the renderer that super has set up.
        object.renderer.effect.create(scale);

        // Type 0 is skipped, since typeScales[0] would scale the object to zero.
        if (object.type > 0)
        {
            object.setScaleFactor(typeScales[object.type].x, typeScales[object.type].y);

            // Type 8 pivots at its bottom-left corner for the rocking below, while the default
            // bottom origin lets other types scale upward from their base.
            if (object.type == 8)
                object.setOrigin(Align.bottomLeft);
            else if (object.type == 12)
            {
                // setPosShift replaces the shift (size 100 gives -20), whereas type 13 uses
                // addPosShift and adds -28.57 on top of any existing shift.
                object.setPosShift(0, object.size/-5.f);
            }
            else if(object.type == 13)
            {
                object.addPosShift(0, object.size/-3.5f);
            }
            else
                object.setOrigin(Align.bottom);
        }

        if(animated)
        if(object.type != 0)
        {
            // Typ 12 dreht sich dauerhaft, Typ 8 schaukelt hin und her
            Action rotate = null;
            // rotateBy is relative, so repeating it keeps type 12 turning; rotateTo is absolute,
            // so type 8 swings between -5 and 2 degrees, 8 s per cycle.
            if (object.type == 12)
                rotate = Actions.rotateBy(-300, 3, Interpolation.slowFast);
            else if(object.type == 8)
            {
                rotate = Actions.sequence(Actions.rotateTo(-5, 4, Interpolation.smoother), Actions.rotateTo(2, 4, Interpolation.smoother));
            }
            if(rotate!=null)
                object.addAction(Actions.forever(rotate));
        }
    }

    // laesst ein zufaelliges Objekt huepfen und plant den naechsten Sprung
    public final void hopRandomObject(LayerObjects layerObjects, LayerObjectsPhysics layerObjectsPhysics)
    {
        if (layerObjects == null && layerObjectsPhysics == null)
            return;
        IntArray candidateIndices = this.candidateIndices;
        // In the plain branch the entries are array positions, and in the physics branch they are
        // map keys.
        candidateIndices.clear();
        AlchemistObject hoppingObject = null;
        if (layerObjects != null)
        {

            for (int index = 0, size = layerObjects.objects.length; index < size; ++index)
            {
                final int type = layerObjects.objects[index].type;
                // Empty slots are excluded, and so are types 8 and 12, which
                // AlchemistObjectSetTexture gives rotating actions when animated.
                if(type != 0 && type!= 8 && type != 12)
                candidateIndices.add(index);
            }
            // When no candidate exists, no hop happens, but the next call is still scheduled
            // below.
            if (candidateIndices.size > 0) hoppingObject = layerObjects.objects[candidateIndices.random()];
        } else
        {
            for (ObjectMap.Entry<Integer, AlchemistObjectPhysic> entry : layerObjectsPhysics.physicObjects)
            {
                final int type = entry.value.alchemistObject.type;
                if(type != 0 && type!= 8 && type != 12)
                    candidateIndices.add(entry.key);
            }
            if (candidateIndices.size > 0) hoppingObject = layerObjectsPhysics.physicObjects.get(candidateIndices.random()).alchemistObject;
        }

        if(hoppingObject != null) {
            // The object rises hopDistance and falls back the same amount, so the net move is
            // zero; y scale goes to 110% and then back to the typeScales value, e.g. 0.8002 →
            // 0.8802 → 0.8002 for type 7.
            hoppingObject.addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.moveBy(0, hopDistance, 0.3f, Interpolation.fade),
                            Actions.scaleTo(typeScales[hoppingObject.type].x, typeScales[hoppingObject.type].y*1.1f, .2f)),
                    Actions.parallel(
                            Actions.moveBy(0, -hopDistance, 0.3f, Interpolation.fade),
                            Actions.scaleTo(typeScales[hoppingObject.type].x, typeScales[hoppingObject.type].y, .2f))));
        }
        // Schedules the next hop 0.5 to 6 s later on the stage; the chain stops once the layer has
        // left its stage.
        Actor rootActor = layerObjects != null ? layerObjects : layerObjectsPhysics;
        if (rootActor.getStage() != null) rootActor.getStage().addAction(Actions.sequence(Actions.delay(MathUtils.random(0.5f, 6f)), Actions.run(() -> hopRandomObject(layerObjects, layerObjectsPhysics))));
    }

    /**
     * One tenth of a tile, fixed when the style is constructed.
     */
    public final float hopDistance = SingletonAbstract.tileSize/10.f;

    public final void startFrogsCroak(LayerObjects layerObjects) {
        // Without a stage the chain is never started; each successful call starts a separate
        // chain.
        if(layerObjects.getStage() == null)
            return;
        layerObjects.getStage().addAction(Actions.sequence(Actions.delay( 3), Actions.run(() -> hopRandomObject(layerObjects, null))) );
    }

    public final void startFrogsCroak(LayerObjectsPhysics layerObjectsPhysics) {
        if(layerObjectsPhysics.getStage() == null)
            return;
        layerObjectsPhysics.getStage().addAction(Actions.sequence(Actions.delay( 3), Actions.run(() -> hopRandomObject(null, layerObjectsPhysics))) );
    }

    @Override
    public AnimData getAnimationData(int type)
    {
        // The type becomes relative to this style group, e.g. 112 with groupIndex 1 becomes 12.
        type = type-groupIndex*100;
        AnimData ret =  new AnimData();
        // Only type 12 gets a custom setup: 0.05 s frames, two loops, ping-pong; other types use
        // AnimData defaults.
        if(type == 12)
        {
            ret.frameDuration = 0.05f;
            ret.loopCount = 2;
            ret.playMode = Animation.PlayMode.LOOP_PINGPONG;
        }
        return ret;
    }
}
