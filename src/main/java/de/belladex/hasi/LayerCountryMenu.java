/*
 * A hidden, full-size country picker drawn over a dark shade. countryLabel shows the stored option
 * country and opens the layer when clicked. Each country in CountryManager.countryNames gets a
 * button in a vertically scrolling list. A click stores that code through the country manager,
 * then runs GroupCallable COUNTRY_MENU with this layer.
 */
package de.belladex.hasi;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Full-screen layer with the list of countries over a dark shade. countryLabel shows the chosen
 * country (the options screen puts it in its country row); a click on it opens the layer, a click
 * on a country stores it and closes the layer through GroupCallable COUNTRY_MENU.
 */
public class LayerCountryMenu extends Group {

    public final SingletonAbstract singleton;
    public final Label countryLabel;

    public LayerCountryMenu(final SingletonAbstract singleton, float width, float height) {
        this.singleton = singleton;
        final String country = singleton.getCountryManager().getOptionCountry();
        // get(country, country) falls back to the raw code when the stored country has no name
        // entry.
        countryLabel = new Label(CountryManager.countryNames.get(country, country), singleton.getFonts().getStandardTextStyle());
        countryLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setCoutryLayerVisible(true);
            }
        });

        setSize(width, height);
        Image shade = new Image(singleton.getAssets().getRegion("white"));
        shade.setColor(0f, 0f, 0f, 0.85f);
        shade.setSize(width, height);
        // The touchable shade catches taps outside the buttons, so they stop at this layer and do
        // not reach actors behind it.
        shade.setTouchable(Touchable.enabled);
        addActor(shade);

        VerticalGroup list = new VerticalGroup();
        list.space(SingletonAbstract.spacing / 2f);
        for (ObjectMap.Entry<String, String> entry : CountryManager.countryNames.entries()) {
            final String code = entry.key;
            // Each lambda captures its own code, and this is the layer, so the callable acts on
            // the menu and not on the button.
            list.addActor(singleton.getButtons().createLabelButton(entry.value, width * 0.7f, () -> {
                singleton.getCountryManager().setOptionCountry(code);
                return new GroupCallable(this, GroupCallable.COUNTRY_MENU).call();
            }));
        }
        ScrollPane scrollPane = new ScrollPane(list);
        scrollPane.setScrollingDisabled(true, false);
        // Only vertical scrolling; the list takes the middle 90% of the height, leaving 5% above
        // and below.
        scrollPane.setBounds(0, height * 0.05f, width, height * 0.9f);
        addActor(scrollPane);
        setVisible(false);
    }

    public void setCoutryLayerVisible(boolean visible) {
        setVisible(visible);
        // toFront puts the open layer above siblings added after it, so it is drawn on top and hit
        // first.
        if (visible) toFront();
    }
}
