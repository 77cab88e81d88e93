/*
 * Draws a column of the twelve forms beside the play field, each with the points of a three-part
 * fusion. Rows match the field's height, one twelfth each, with form 1 at the bottom. A tap cycles
 * Prefs.pointsListStatus through its three states, and applyStatus shows or hides the list and the
 * point labels to match. resetObject and refresh make forms above the current maximum dark and
 * fade them in, and show fades the whole bar in or out.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.ExtendedLabel;
import de.belladex.hasi.SingletonAbstract;

/**
 * The list of the forms 1 to 12 (bottom to top) left of the field, with the points of a fusion
 * of three; forms not reached yet are dark. A tap switches images and points, images only and
 * hidden (Prefs.pointsListStatus).
 */
public class Sidebar extends Group {
	public enum PointsListStatus {IMAGES_AND_POINTS, IMAGES, HIDDEN}

	public final Singleton singleton = Singleton.getInstance();
	public final Group objectList = new Group();
	public final Actor objectListBackground;
	public final Array<AlchemistObject> objects = new Array<>();
	public final Array<ExtendedLabel> points = new Array<>();
	public float defaultScale = 1f;

	public Sidebar(ScreenGame screen) {
		LayerObjects layer = screen.objectsLayer;
		// One row is a twelfth of the play field's height, so the column is exactly as high as the
		// field.
		float spacing = SingletonAbstract.spacing, row = layer.playFieldContainer.getHeight() / 12f;
		// The width is what the field and three spacings leave of the stage width.
		setBounds(spacing, SingletonAbstract.bottomMargin, SingletonAbstract.stageWidth - layer.playFieldContainer.getWidth() - 3 * spacing, row * 12f);
		objectListBackground = new Image(singleton.getAssets().getRegion("white"));
		objectListBackground.setSize(getWidth(), getHeight());
		objectListBackground.setColor(0, 0, 0, 0.3f);
		addActor(objectListBackground);
		addActor(objectList);
		Label.LabelStyle style = singleton.getFonts().getStandardTextStyle();
		// The object takes 90 percent of the smaller of the row height and half the width. For a
		// 100 px row and a 160 px width this gives min(100, 80) * 0.9 = 72 px.
		float size = Math.min(row, getWidth() / 2f) * 0.9f;
		for (int form = 1; form <= 12; form++) {
			AlchemistObject object = new AlchemistObject(AlchemistObject.Choices.SIDEBAR, form, size);
			// Form 1 goes in the bottom row, and each object is centred vertically in its row.
			object.setPosition(spacing / 2f, (form - 1) * row + (row - object.size) / 2f);
			objectList.addActor(object);
			objects.add(object);
			// The label's last argument comes from a fifth-of-two-and-a-half share of the row
			// height (row / 2.5) divided by the font's line height.
			ExtendedLabel label = new ExtendedLabel(String.valueOf(PlayfieldData.getPoints(form, 3)), style, getWidth() - size - spacing, row / 2.5f / style.font.getLineHeight());
			label.setPosition(size + spacing, object.getY() + (object.size - label.getHeight()) / 2f);
			objectList.addActor(label);
			points.add(label);
		}
		// The listener is on the whole group, so a tap on the background also counts.
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				new SidebarRunnable(Sidebar.this, 0).run();
			}
		});
		// Called last, so the saved status applies once all labels exist.
		applyStatus();
	}

	public void changeObjectListStatus() {
		// The modulo of 3 matches the three enum values, so the cycle goes IMAGES_AND_POINTS,
		// IMAGES, HIDDEN and back to the start.
		Prefs.pointsListStatus = PointsListStatus.values()[(Prefs.pointsListStatus.ordinal() + 1) % 3];
		singleton.getSounds().playButtonSound();
		applyStatus();
	}

	public void applyStatus() {
		objectList.setVisible(Prefs.pointsListStatus != PointsListStatus.HIDDEN);
		// The dark background shows only while the list does.
		objectListBackground.setVisible(objectList.isVisible());
		for (ExtendedLabel label : points) label.setVisible(Prefs.pointsListStatus == PointsListStatus.IMAGES_AND_POINTS);
	}

	/** Shows the object bright when its form is reached, dark when not; it fades in after the delay. */
	public void resetObject(AlchemistObject object, float delay) {
		object.clearActions();
		// A form counts as reached when it is at or below the play field's maximum form.
		object.setColor(object.form <= singleton.getPlayfieldData().getMaxform() ? Color.WHITE : Color.DARK_GRAY);
		// The object starts fully transparent, so the fade in always runs from 0.
		object.setAlpha(0);
		object.addAction(Actions.sequence(Actions.delay(delay), Actions.fadeIn(0.3f)));
	}

	public void refresh() {
		for (AlchemistObject object : objects) resetObject(object, 0);
	}

	/** Fades in with the list as its status says, or fades out and resets (SidebarRunnable 1). */
	public void show(boolean visible, float duration) {
		// Clearing first stops a running fade, which would otherwise work against the new one.
		clearActions();
		// While the bar is hidden it takes no touch, so taps cannot change the status unseen.
		setTouchable(visible ? Touchable.enabled : Touchable.disabled);
		if (visible) {
			applyStatus();
			addAction(Actions.fadeIn(duration));
		} else addAction(Actions.sequence(Actions.fadeOut(duration), Actions.run(new SidebarRunnable(this, 1))));
	}
}
