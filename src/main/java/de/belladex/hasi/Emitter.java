package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;

import de.belladex.magicalchemist.Assets;

/**
 * A particle effect from particles/name.p as an actor; its images are regions of the game atlas.
 * The position is the effect's centre; a size spreads the spawn area over twice width and height.
 */
public class Emitter extends Actor {
    public final ParticleEffect effect = new ParticleEffect();
    /** The effect runs and shows from start() on. */
    public boolean running;

    public Emitter(String name) {
        // only shows: its bounds are no area of the effect, so it takes no touches
        setTouchable(Touchable.disabled);
        effect.loadEmitters(Gdx.files.internal("particles/" + name + ".p"));
        final Assets assets = ((GameAbstract) Gdx.app.getApplicationListener()).getSingleton().getAssets();
        for (ParticleEmitter emitter : effect.getEmitters()) {
            final Array<Sprite> sprites = new Array<Sprite>();
            for (String path : emitter.getImagePaths()) {
                sprites.add(new Sprite(assets.getRegion(new FileHandle(path.replace('\\', '/')).nameWithoutExtension())));
            }
            emitter.setSprites(sprites);
        }
    }

    /** Starts the effect anew. */
    public void start() {
        running = true;
        effect.reset();
        effect.setPosition(getX(), getY());
    }

    public boolean isComplete() {
        return effect.isComplete();
    }

    @Override
    protected void positionChanged() {
        effect.setPosition(getX(), getY());
    }

    @Override
    protected void sizeChanged() {
        for (ParticleEmitter emitter : effect.getEmitters()) {
            if (getWidth() > 0f) emitter.getSpawnWidth().setHigh(getWidth() * 2f);
            if (getHeight() > 0f) emitter.getSpawnHeight().setHigh(getHeight() * 2f);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (running) effect.update(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (running) effect.draw(batch);
    }
}
