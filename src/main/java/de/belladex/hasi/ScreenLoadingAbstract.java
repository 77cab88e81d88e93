package de.belladex.hasi;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * Loading screen: polls the asset manager every frame, shows its progress as a bar and calls
 * loadingFinished once when everything is loaded. With the setting screenshot.exit (system
 * property, or the environment variable SCREENSHOT_EXIT=true) the menu is saved as a screenshot
 * five seconds later and the application exits.
 */
public abstract class ScreenLoadingAbstract extends ScreenAbstract {

    public final Image progressBar;
    public final float barWidth;
    public boolean finished;

    public ScreenLoadingAbstract(GameAbstract gameAbstract) {
        super(gameAbstract, ScreenAbstract.SceneType.SCENE_LOADING);
        barWidth = stage.getWidth() * 0.6f;
        final float barHeight = SingletonAbstract.unit;
        final Image progressBack = new Image(singleton.getAssets().getLoadTexture("white16.png"));
        progressBack.setBounds(stage.getWidth() / 2 - barWidth / 2, stage.getHeight() * 0.2f, barWidth, barHeight);
        progressBack.setColor(Color.DARK_GRAY);
        progressBar = new Image(singleton.getAssets().getLoadTexture("white16.png"));
        progressBar.setBounds(progressBack.getX(), progressBack.getY(), 0, barHeight);
        stage.addActor(progressBack);
        stage.addActor(progressBar);
    }

    /** Shows the progress, 0 (empty) to 1 (full). */
    public void setProgress(float progress) {
        progressBar.setWidth(barWidth * progress);
    }

    public abstract void loadingFinished();

    @Override
    public void render(float delta) {
        if (!finished) {
            finished = singleton.getAssets().assetManager.update();
            setProgress(singleton.getAssets().assetManager.getProgress());
            if (finished) {
                if (Boolean.getBoolean("screenshot.exit") || "true".equals(System.getenv("SCREENSHOT_EXIT"))) {
                    singleton.getMessageBox().addAction(sequence(delay(5f), run(new MiscTaskRunnable(this, MiscTaskRunnable.SCREENSHOT_EXIT))));
                }
                loadingFinished();
            }
        }
        super.render(delta);
    }
}
