/*
 * Builds a five-layer sunken-ship backdrop whose layers are scaled by rising parallax factors and
 * panned left as the playfield's maxform grows. Wider layers travel farther over the same maxform
 * range, which gives the depth effect. The full-screen back layer stays in place and, together
 * with layer 1, is tinted darker and bluer at higher maxform.
 */
package de.belladex.magicalchemist.styles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.SingletonAbstract;
import de.belladex.magicalchemist.GameBackgroundAbstract;
import de.belladex.magicalchemist.Singleton;

public class GameBackgroundUnderTheSeaSunkenShips extends GameBackgroundAbstract {

    public final Singleton singleton = Singleton.getInstance();
    public final Array<Actor> layers = new Array<>(5);

    public GameBackgroundUnderTheSeaSunkenShips() {

        float[] parallax = new float[]{1, 1, 1.4f, 1.6f, 2};

        float layerHeight = SingletonAbstract.screenHeight / 2.5f;
        float layerWidth = 4 * layerHeight;
        if(SingletonAbstract.widescreen && (layerWidth < SingletonAbstract.screenWidth)){
            layerWidth = SingletonAbstract.screenWidth;
        }
        for (int i = 0; i < 5; i++) {
            TextureAtlas.AtlasRegion region = singleton.getAssets().getRegion("background-sunkenships-layer-" + i);

            final float parallaxIter = parallax[i];
            Image layer = new Image(region) ;
            // Height grows half as fast as width. With layerHeight 400, layerWidth 1600 and factor
            // 2, the layer is 3200 wide and 400 + 200 = 600 high.
            layer.setBounds(0,0,layerWidth*parallaxIter, layerHeight + (layerHeight * parallaxIter - layerHeight) / 2f);

            layers.add(layer);
        }
        setWidth(layers.get(4).getWidth());

        layers.get(0).setBounds(0, 0, SingletonAbstract.screenWidth, SingletonAbstract.screenHeight);
        // Heights are reset before the positions below, because layer 2's y uses layer 3's new top
        // and layer 1's y uses layer 2's new top.
        layers.get(1).setHeight(layers.get(2).getWidth() / 8f);
        layers.get(2).setHeight(layers.get(2).getWidth() / 4.899f);
        layers.get(3).setHeight(layers.get(3).getHeight() / 2.5f);
        layers.get(2).setPosition(0, layers.get(3).getTop() / 5);
        layers.get(1).setPosition(0, layers.get(2).getTop() / 1.5f);

        for (Actor layer : layers) addActor(layer);
    }

    @Override
    public void playfieldToBlack(boolean completely, boolean initial) {
        float duration = initial ? 0 : 4;
        for (int i = 1; i < layers.size; i++) {
            // x runs from 0 at maxform 1 to screenWidth - width at maxform 12, where the layer's
            // right edge meets the screen's right edge.
            float f = -(layers.get(i).getWidth() - SingletonAbstract.screenWidth) / 11 * (singleton.getPlayfieldData().getMaxform() - 1);
            layers.get(i).addAction(Actions.moveTo(f, layers.get(i).getY(), duration, Interpolation.smoother));
        }

        // Brightness is 1 - (maxform - 3) / 45: it is 1 at maxform 3 and 0.8 at maxform 12, with
        // blue kept 0.2 higher.
        float brightness = 1 - (singleton.getPlayfieldData().getMaxform() - 3f) * 0.022222223f;
        layers.get(0).addAction(Actions.color(new Color(brightness, brightness, brightness + 0.2f, 1), duration));
        layers.get(1).addAction(Actions.color(new Color(brightness, brightness, brightness + 0.2f, 1), duration));
    }
}
