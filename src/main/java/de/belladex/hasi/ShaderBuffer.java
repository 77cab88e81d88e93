/*
 * Creates an RGB888 frame buffer without a depth attachment and wraps its colour texture in an
 * image that spans the whole world size. It also makes sure the named texture is loaded through
 * the game's assets. The three short constructors pass fixed or repeated sizes to the full one. In
 * the full one, fix16_10 can derive the height from the screen aspect ratio.
 */
package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntMap;

public class ShaderBuffer {

    public FrameBuffer frameBuffer;
    public ExtendedImage image;

    public ShaderBuffer(int width, int height, ShaderProgram shaderProgram, float alpha1, float alpha2, String textureFilename) {
        this(width, height, shaderProgram, alpha1, alpha2, textureFilename, false, false, 0b10000000, 0b10000000000);
    }

    /**
     * scaleBy is used as both width and height before any fix16_10 adjustment.
     */
    public ShaderBuffer(int scaleBy, ShaderProgram shaderProgram, float alpha1, float alpha2, String textureFilename, boolean fix16_10, boolean scaleH) {
        this(scaleBy, scaleBy, shaderProgram, alpha1, alpha2, textureFilename, fix16_10, scaleH, 0b10000000, 0b100000000000);
    }

    public ShaderBuffer(int scaleBy, ShaderProgram shaderProgram, float alpha1, float alpha2, String textureFilename, boolean fix16_10, boolean scaleH, int pWidth, int pHeight) {
        this(scaleBy, scaleBy, shaderProgram, alpha1, alpha2, textureFilename, fix16_10, scaleH, pWidth, pHeight);
    }

    public ShaderBuffer(int width, int height, ShaderProgram shaderProgram, float alpha1, float alpha2, String textureFilename, boolean fix16_10, boolean scaleH, int preventWidth, int preventHeight) {
        Pixmap.Format frameBufferPixelFormat;

        setFPS(60);

        new IntMap<>();
        // Creating the color buffer texture
        frameBufferPixelFormat = Pixmap.Format.RGB888;

        // With scaleH, height follows the screen aspect ratio: a width of 512 on a 1920x1080
        // screen gives round(512 * 0.5625) = 288, and a rotated screen swaps this to 288 by 512.
        // Without scaleH, the buffer becomes square.
        if (fix16_10) {
            if (scaleH) {
                height = MathUtils.round(width * ((float) SingletonAbstract.screenHeight / (float) SingletonAbstract.screenWidth));
                if (SingletonAbstract.rotated) {
                    final int temp = width;
                    width = height;
                    height = temp;
                }
            } else
                height = width;
        }
        // update buffer if new is needed
        {
            ExtendedImage oldImage = image;
            if (frameBuffer != null) {
                frameBuffer.dispose();
            }

            // The final false requests no depth buffer.
            FrameBuffer frameBuffer = this.frameBuffer = new FrameBuffer(frameBufferPixelFormat, width, height, false);
            if (oldImage != null) {
                oldImage.setRegion(new TextureRegion(frameBuffer.getColorBufferTexture()));
            }
        }
        this.image = new ExtendedImage(new TextureRegion(frameBuffer.getColorBufferTexture()));
        image.setBounds(0f, 0f, SingletonAbstract.worldWidth, SingletonAbstract.worldHeight);
        // Making sure the texture used by the shader is loaded
        ((GameAbstract) Gdx.app.getApplicationListener()).getSingleton().getAssets().getLoadTexture(textureFilename);
    }

    /**
     * Reads the current display mode's refresh rate through Gdx.graphics.
     */
    public void setFPS(final int maxFPS) {
        int modeValue = Gdx.graphics.getDisplayMode().refreshRate;
    }
}
