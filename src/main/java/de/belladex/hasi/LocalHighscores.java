package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;

/**
 * The local highscore lists (normal and gravity), kept in the preferences "highscores" as
 * "name,score#name,score...", best first.
 */
public class LocalHighscores {

    public static final int LIST_SIZE = 20;
    public static final int NAME_LENGTH = 12;

    public final Preferences prefs = Gdx.app.getPreferences("highscores");

    /**
     * Removes what breaks the list or its display ('#', ',', '<', '>', '&', line breaks and other
     * control characters), trims and cuts to NAME_LENGTH characters.
     */
    public static String cleanName(String name) {
        if (name == null) return "";
        String clean = name.replaceAll("[#,<>&\\p{Cntrl}]", "").trim();
        return clean.length() > NAME_LENGTH ? clean.substring(0, NAME_LENGTH).trim() : clean;
    }

    private static String key(boolean gravity) {
        return gravity ? "listgravity" : "list";
    }

    private Array<String[]> getList(boolean gravity) {
        Array<String[]> list = new Array<>();
        for (String entry : prefs.getString(key(gravity), "").split("#")) {
            if (entry.contains(",")) list.add(entry.split(","));
        }
        return list;
    }

    /** Returns the 1-based position of the new entry, or -1 when it is not in the list. */
    public int addScore(String name, int score, boolean gravity) {
        Array<String[]> list = getList(gravity);
        int position = 0;
        while (position < list.size && Integer.parseInt(list.get(position)[1]) >= score) position++;
        if (position >= LIST_SIZE) return -1;
        list.insert(position, new String[]{cleanName(name), String.valueOf(score)});
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < Math.min(list.size, LIST_SIZE); i++) {
            text.append(i > 0 ? "#" : "").append(list.get(i)[0]).append(',').append(list.get(i)[1]);
        }
        prefs.putString(key(gravity), text.toString());
        prefs.flush();
        return position + 1;
    }

    /** Lines like "1. Name (120)\n". */
    public String getListText(boolean gravity) {
        StringBuilder text = new StringBuilder();
        Array<String[]> list = getList(gravity);
        for (int i = 0; i < list.size; i++) {
            text.append(i + 1).append(". ").append(list.get(i)[0]).append(" (").append(list.get(i)[1]).append(")\n");
        }
        return text.toString();
    }
}
