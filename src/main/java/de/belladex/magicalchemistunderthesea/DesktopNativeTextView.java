package de.belladex.magicalchemistunderthesea;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;

import java.util.regex.Pattern;

import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.NativeTextView;
import de.belladex.hasi.PrefsAbstract;
import de.belladex.hasi.SingletonAbstract;

/**
 * The text view of the desktop: a scrolling label on the stage of the current screen. Its font reads
 * libGDX colour markup, with which toHTML marks the player's entry gold.
 */
public class DesktopNativeTextView implements NativeTextView {
	public Label label;
	public ScrollPane scrollPane;

	@Override
	public String toHTML(String text) {
		// "[[" keeps a "[" of a name plain; the entry is matched as AndroidNativeTextView matches it
		text = text.replace("[", "[[");
		if (!PrefsAbstract.playerName.equals(""))
			text = text.replaceAll("([0-9]{1,5}\\. " + Pattern.quote(PrefsAbstract.playerName.replace("[", "[[")) + " \\(.*?\\))\n", "[GOLD]$1[]\n");
		return text;
	}

	@Override
	public void init() {
		final BitmapFont font = new BitmapFont();
		font.getData().markupEnabled = true;
		label = new Label("", new Label.LabelStyle(font, Color.WHITE));
		label.setWrap(true);
		label.setAlignment(Align.top);
		scrollPane = new ScrollPane(label);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setVisible(false);
		resetFontsize();
	}

	@Override
	public void setBounds(Rectangle bounds) {
		scrollPane.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
	}

	@Override
	public void setText(String text) {
		label.setText(text);
		scrollPane.layout();
		scrollPane.setScrollY(0);
		scrollPane.updateVisualScroll();
	}

	@Override
	public void showText(String text) {
		setText(text);
		show();
	}

	@Override
	public void resetFontsize() {
		setFontsize(SingletonAbstract.fontScale * 1.6f);
	}

	/** The size is the one the Android text view takes, in pixels; the label's lines get that height. */
	@Override
	public void setFontsize(float fontSize) {
		label.setFontScale(fontSize > 0 ? fontSize / label.getStyle().font.getLineHeight() : 1f);
	}

	@Override
	public void fadeOut() {
		scrollPane.clearActions();
		scrollPane.addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.hide()));
	}

	/** Puts the text on the stage of the current screen, on top. */
	@Override
	public void show() {
		final Stage stage = ((GameAbstract) Gdx.app.getApplicationListener()).screen.stage;
		if (scrollPane.getStage() != stage)
			stage.addActor(scrollPane);
		scrollPane.toFront();
		scrollPane.clearActions();
		scrollPane.getColor().a = 1;
		scrollPane.setVisible(true);
	}

	@Override
	public void hide() {
		scrollPane.clearActions();
		scrollPane.setVisible(false);
	}
}
