package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;

import java.util.Locale;

/**
 * The country chosen in the options (sent with online scores), kept in the preferences "options".
 * Without a choice it is the device's country, or "US" when that is not listed.
 */
public class CountryManager {

    /** Country code to its English name, in the order of the country menu. */
    public static final ObjectMap<String, String> countryNames = new OrderedMap<>();

    static {
        final String[] list = {"AR", "Argentina", "AT", "Austria", "AU", "Australia", "BE", "Belgium", "BR", "Brazil",
                "CA", "Canada", "CH", "Switzerland", "CN", "China", "DE", "Germany", "DK", "Denmark", "ES", "Spain",
                "FI", "Finland", "FR", "France", "GB", "United Kingdom", "IE", "Ireland", "IN", "India", "IT", "Italy",
                "JP", "Japan", "KR", "South Korea", "MX", "Mexico", "NL", "Netherlands", "NO", "Norway", "NZ", "New Zealand",
                "PL", "Poland", "PT", "Portugal", "RU", "Russia", "SE", "Sweden", "TR", "Turkey", "US", "United States"};
        for (int i = 0; i < list.length; i += 2) {
            countryNames.put(list[i], list[i + 1]);
        }
    }

    public final Preferences prefs = Gdx.app.getPreferences("options");

    public String getOptionCountry() {
        final String device = Locale.getDefault().getCountry();
        return prefs.getString("country", countryNames.containsKey(device) ? device : "US");
    }

    public void setOptionCountry(String country) {
        prefs.putString("country", country);
        prefs.flush();
    }

    /** The language of the texts; the game ships English only. */
    public String getOptionLanguage() {
        return "en";
    }
}
