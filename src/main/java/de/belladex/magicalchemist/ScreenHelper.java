package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import de.belladex.hasi.ExtendedLabel;
import de.belladex.hasi.SingletonAbstract;

/**
 * Builds the scenery the menu and the other screens share.
 */
public class ScreenHelper {
	public final Singleton singleton = Singleton.getInstance();

	/** The menu scenery: the sea backdrop and the seabed along the bottom. */
	public Group createSceneGroup() {
		Group group = new Group();
		group.setSize(SingletonAbstract.screenWidth, SingletonAbstract.screenHeight);
		group.addActor(createBackground());
		Image seabed = new Image(singleton.getAssets().getRegion("ground", 2));
		seabed.setBounds(0, 0, SingletonAbstract.screenWidth, SingletonAbstract.screenWidth / seabed.getWidth() * seabed.getHeight());
		seabed.setColor(0, 0, 0.11f, 1);
		group.addActor(seabed);
		return group;
	}

	/**
	 * The headline: the logo "headline" over a row of single letters "subHeadline" + i (the
	 * localized "subheadline", letterHeight high), the turning "headlineSun" with its
	 * "headlineNova" behind the logo's upper right. The group rests topOffset plus one unit below
	 * the screen top, centred; its user object is that resting y as a Float.
	 */
	public Group createHeadlineGroup(int topOffset, int width, boolean lettersShown, float letterHeight) {
		Group group = new Group();
		Image headline = new Image(singleton.getAssets().getRegion("headline"));
		headline.setName("headline");
		float headlineHeight = width / headline.getWidth() * headline.getHeight();
		headline.setBounds(0, letterHeight, width, headlineHeight);

		float sunSize = headlineHeight * 0.6f;
		Image sun = new Image(singleton.getAssets().getRegion("headline_sun"));
		sun.setName("headlineSun");
		sun.setBounds(width - sunSize, letterHeight + headlineHeight - sunSize * 0.8f, sunSize, sunSize);
		sun.setOrigin(Align.center);
		Image nova = new Image(singleton.getAssets().getRegion("headline_nova"));
		nova.setName("headlineNova");
		nova.setSize(sunSize * 1.8f, sunSize * 1.8f);
		nova.setPosition(sun.getX(Align.center), sun.getY(Align.center), Align.center);
		nova.setOrigin(Align.center);
		group.addActor(nova);
		group.addActor(sun);
		group.addActor(headline);

		String text = singleton.getLocalString("subheadline");
		Label.LabelStyle style = singleton.getFonts().getMenuTextStyle();
		float fontScale = letterHeight / style.font.getLineHeight();
		ExtendedLabel[] letters = new ExtendedLabel[text.length()];
		float lettersWidth = 0;
		for (int i = 0; i < letters.length; i++) {
			letters[i] = new ExtendedLabel(text.substring(i, i + 1), style, letterHeight, fontScale);
			letters[i].shrinkToLabelSize();
			lettersWidth += letters[i].getWidth();
		}
		float x = (width - lettersWidth) / 2f;
		for (int i = 0; i < letters.length; i++) {
			letters[i].setName("subHeadline" + i);
			letters[i].setPosition(x, 0);
			letters[i].setOrigin(Align.center);
			letters[i].setColor(1, 1, 1, lettersShown ? 1 : 0);
			x += letters[i].getWidth();
			group.addActor(letters[i]);
		}

		group.setSize(width, letterHeight + headlineHeight);
		float restingY = SingletonAbstract.screenHeight - group.getHeight() - topOffset - SingletonAbstract.unit;
		group.setPosition((SingletonAbstract.screenWidth - width) / 2f, restingY);
		group.setUserObject(restingY);
		return group;
	}

	/** A small logo at the top of a screen; its y is where the screen's content may begin. */
	public Actor createHeader() {
		Image header = new Image(singleton.getAssets().getRegion("headline"));
		float width = SingletonAbstract.contentWidth * 0.6f, height = width / header.getWidth() * header.getHeight();
		header.setBounds((SingletonAbstract.screenWidth - width) / 2f, SingletonAbstract.screenHeight - height - SingletonAbstract.unit, width, height);
		return header;
	}

	/** The sea backdrop over the whole screen. */
	public Actor createBackground() {
		Image background = new Image(singleton.getAssets().getRegion("menu_background"));
		background.setBounds(0, 0, SingletonAbstract.screenWidth, SingletonAbstract.screenHeight);
		return background;
	}
}
