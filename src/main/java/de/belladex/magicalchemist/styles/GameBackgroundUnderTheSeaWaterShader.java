/*
 * Renders an animated water pattern through a shader into a small offscreen frame buffer, then
 * shows that texture stretched over the screen above a tinted background image. Two invisible
 * actors hold the background and wave colours so that scene2d colour actions can tween them, and
 * renderShader copies their colours into the shader uniforms each frame. Palette pairs are picked
 * by maxform on the initial playfieldToBlack and by retort on a fusion. Touch drags add to a wave
 * velocity that decays and shifts the pattern through the dx uniform.
 */
package de.belladex.magicalchemist.styles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import de.belladex.hasi.DefinedColors;
import de.belladex.hasi.ExtendedImage;
import de.belladex.hasi.Shaders;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.magicalchemist.GameBackgroundAbstract;

public class GameBackgroundUnderTheSeaWaterShader extends GameBackgroundAbstract {

    public final ExtendedImage waterImage;
    public final FrameBuffer frameBuffer;
    public final Actor backgroundColorActor, wavesColorActor;
    /**
     * Entries come in pairs: each even index is a background colour and the odd index after it is
     * the matching wave colour, giving 12 pairs.
     */
    public final Color[] palette = {DefinedColors.LEVEL1_BACKGROUND.cpy().mul(0.5f), DefinedColors.WAVES.cpy(),
            DefinedColors.LEVEL2_BACKGROUND.cpy().mul(0.5f), DefinedColors.LEVEL2_WAVES.cpy(), DefinedColors.LEVEL3_BACKGROUND.cpy().mul(0.5f),
            DefinedColors.LEVEL3_WAVES.cpy(), DefinedColors.LEVEL4_BACKGROUND.cpy().mul(0.3f), DefinedColors.LEVEL4_WAVES.cpy(),
            DefinedColors.LEVEL5_BACKGROUND.cpy().mul(0.5f), DefinedColors.LEVEL5_WAVES.cpy(), DefinedColors.WAVES.cpy().mul(0.3f),
            DefinedColors.LEVEL6_WAVES.cpy(), DefinedColors.LEVEL7_BACKGROUND.cpy().mul(0.3f), DefinedColors.LEVEL7_WAVES.cpy(),
            DefinedColors.LEVEL8_BACKGROUND.cpy().mul(0.3f), DefinedColors.LEVEL8_WAVES.cpy(), DefinedColors.LEVEL9_BACKGROUND.cpy().mul(0.3f),
            DefinedColors.WAVES.cpy(), DefinedColors.LEVEL10_BACKGROUND.cpy().mul(0.2f),
            DefinedColors.withAlpha(DefinedColors.LEVEL9_BACKGROUND, 0.7692308f), DefinedColors.LEVEL11_BACKGROUND.cpy(), DefinedColors.WAVES.cpy(),
            DefinedColors.LEVEL12_BACKGROUND.cpy(), DefinedColors.LEVEL12_WAVES.cpy()};
    public final ShaderProgram waterShader;
    public final Texture whiteTexture;

    public final Vector2 waveVelocity = new Vector2(), waveOffset = new Vector2(), lastTouch = new Vector2();

    public float time;

    public GameBackgroundUnderTheSeaWaterShader() {
        // the alpha of every wave colour is turned into the shader's ambient value
        for (int i = 1; i < palette.length; i += 2) {
            // Example: a wave alpha of 0.5 becomes 0.05 and an alpha of 1 becomes 0.025, so
            // fainter colours give a larger ambient value.
            palette[i].a = 0.025f / palette[i].a;
        }

        // Copying the region lets setRegion narrow it on non-widescreen screens without changing
        // the atlas's own region.
        TextureAtlas.AtlasRegion watershaderBackground = new TextureAtlas.AtlasRegion(singleton.getAssets().getRegion("background_watershader"));
        if(!SingletonAbstract.widescreen) watershaderBackground.setRegion(355,0,1693,2048);

        waterImage = new ExtendedImage(watershaderBackground );
        waterImage.setBounds(0, 0, SingletonAbstract.screenWidth, SingletonAbstract.screenHeight);
        waterImage.setColor(DefinedColors.withAlpha(DefinedColors.WATER_TINT, 0.5f));
        addActor(waterImage);

        // The image scales endlessly: 4 s out to 1.02 times its width, then 4 s back.
        waterImage.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.02f, 1, 4, Interpolation.smoother), Actions.scaleTo(1, 1, 4, Interpolation.smoother))));

        // The buffer is 128 or 256 pixels per side, chosen by orientation and dpi, far below
        // screen size. The result image below stretches it to full screen.
        frameBuffer = new FrameBuffer(Pixmap.Format.RGB888,
                (SingletonAbstract.widescreen ? 256 : (SingletonAbstract.dpi < 1000 ? 128 : 256)),
                (SingletonAbstract.widescreen ? (SingletonAbstract.dpi < 1000 ? 128 : 256) : 256), false);

        time = MathUtils.random(10, 100);
        backgroundColorActor = new Actor();
        wavesColorActor = new Actor();

        whiteTexture = singleton.getAssets().getLoadTexture("white16.png");
        whiteTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        // Image
        ExtendedImage result = new ExtendedImage(new TextureRegion(frameBuffer.getColorBufferTexture()));
        result.setBounds(0, 0, SingletonAbstract.screenWidth, SingletonAbstract.screenHeight);
        result.values.setBlend(true);
        result.setOrigin(Align.center);

        // Shader specials
        waterShader = Shaders.getShaderProgramm("watershader");
        // The program must be bound before its uniforms are set. These values are only a start;
        // renderShader overwrites them each frame.
        waterShader.bind();
        waterShader.setUniformf("time", 0);
        waterShader.setUniformi("iterations", 8);
        waterShader.setUniformf("ambient", 0f);
        waterShader.setUniformf("dx", 0, 0);
        waterShader.setUniformf("colorBackground", backgroundColorActor.getColor().r, backgroundColorActor.getColor().g, backgroundColorActor.getColor().b);
        waterShader.setUniformf("colorWaves", wavesColorActor.getColor().r, wavesColorActor.getColor().g, wavesColorActor.getColor().b);

        addActor(result);
        // The colour actors draw nothing. They are added so that act runs their colour actions.
        addActor(backgroundColorActor);
        addActor(wavesColorActor);
    }

    @Override
    public void playfieldToBlack(boolean completely, boolean initial) {
        if (initial) {
            int type = singleton.getPlayfieldData().getMaxform();
            // Example: maxform 3 gives index 4, which uses palette[4] and palette[5]. Any maxform
            // above 12 maps to the last pair, and below 1 to the first.
            int index = MathUtils.clamp(type - 1, 0, 11) * 2;
            backgroundColorActor.clearActions();
            backgroundColorActor.setColor(palette[index]);
            wavesColorActor.clearActions();
            wavesColorActor.setColor(palette[index + 1]);
        }

        // At maxform 12 the water image fades to the level-12 wave colour over 2 s. Any other
        // value snaps it back to the default tint.
        if (singleton.getPlayfieldData().getMaxform() == 12)
            waterImage.addAction(Actions.color(DefinedColors.withAlpha(DefinedColors.LEVEL12_WAVES, 0.5f), 2));
        else
            waterImage.setColor(DefinedColors.withAlpha(DefinedColors.WATER_TINT, 0.5f));
    }

    @Override
    public void renderShader(Batch batch, float delta) {
        frameBuffer.begin();
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();

        // Setting the shader while the batch is drawing binds the program, so the uniform calls
        // that follow reach it.
        batch.setShader(waterShader);

        waterShader.setUniformf("time", time);
        // The wave colour's alpha, converted in the constructor, reaches the shader as ambient.
        waterShader.setUniformf("ambient", wavesColorActor.getColor().a);

        waterShader.setUniformf("dx", waveOffset.x / SingletonAbstract.screenWidth, waveOffset.y / SingletonAbstract.screenHeight);
        waterShader.setUniformf("colorBackground", backgroundColorActor.getColor().r, backgroundColorActor.getColor().g, backgroundColorActor.getColor().b);
        waterShader.setUniformf("colorWaves", wavesColorActor.getColor().r, wavesColorActor.getColor().g, wavesColorActor.getColor().b);

        // scl changes waveVelocity in place, so the velocity loses 5% on each call and the offset
        // then loses 1%.
        waveOffset.add(waveVelocity.scl(0.95f)).scl(0.99f);
        // Components that round to 0 (roughly between -0.5 and 0.5) are cleared, so the motion
        // stops instead of shrinking forever.
        if (Math.round(waveOffset.x) == 0) waveOffset.x = 0;
        if (Math.round(waveOffset.y) == 0) waveOffset.y = 0;
        if (Math.round(waveVelocity.x) == 0) waveVelocity.x = 0;
        if (Math.round(waveVelocity.y) == 0) waveVelocity.y = 0;

        // Draws the white texture over a screen-sized area with flipY set, so the water shader
        // produces the buffer's content.
        batch.draw(whiteTexture, 0, 0, SingletonAbstract.screenWidth, SingletonAbstract.screenHeight, 0, 0,
                whiteTexture.getWidth(), whiteTexture.getHeight(), false, true);

        batch.setShader(null);
        // Time advances by a fixed 0.004 per call, not by delta, and wraps to 0 once it passes
        // 1000.
        if ((time += 0.004f) > 1000) time = 0;

        batch.end();
        frameBuffer.end();
    }

    @Override
    public void showFusionSpecial(boolean completely, float x, float y, int typeIndex, int retort, int combofactor, float screenShake) {
        // Uses the same pair layout as playfieldToBlack, keyed by retort, but the colours tween
        // over 1 s instead of snapping.
        int index = MathUtils.clamp(retort - 1, 0, 11) * 2;
        backgroundColorActor.clearActions();
        backgroundColorActor.addAction(Actions.color(palette[index], 1));
        wavesColorActor.clearActions();
        wavesColorActor.addAction(Actions.color(palette[index + 1], 1));
    }

    @Override
    public void touchDown(Vector3 screentouch) {
        lastTouch.set(screentouch.x, screentouch.y);
    }

    @Override
    public void touchDragged(Vector3 screentouch) {
        // Example: a 50 px drag with scale 1 adds 10 to the velocity on that axis.
        waveVelocity.add((screentouch.x - lastTouch.x) / SingletonAbstract.scale / 5, (screentouch.y - lastTouch.y) / SingletonAbstract.scale / 5);
        lastTouch.set(screentouch.x, screentouch.y);
    }
}
