package de.belladex.hasi;

import com.badlogic.gdx.graphics.g2d.Animation;

/**
 * How an object animation is built: the still frame startRepeats times, then the frames, then the
 * last frame endRepeats times in all.
 */
public class AnimData {
    public int startRepeats = 1;
    public int endRepeats = 1;
    public float frameDuration = 0.1f;
    /** How often the animation runs in one go; 0 for the style's default. */
    public int loopCount;
    public Animation.PlayMode playMode = Animation.PlayMode.LOOP;
}
