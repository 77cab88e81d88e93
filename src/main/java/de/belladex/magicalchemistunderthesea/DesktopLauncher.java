/*
 * Starts the desktop build through the LWJGL3 backend in a portrait window, with DesktopAdHandler
 * and DesktopNativeTextView as the game's platform objects.
 */
package de.belladex.magicalchemistunderthesea;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import de.belladex.magicalchemist.MagicAlchemistUnderTheSea;

/**
 * The desktop start: the game in a portrait window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Magic Alchemist Under The Sea");
		// This is the same 540 x 960 size that GameHarness reports to its tests.
		config.setWindowedMode(540, 960);
		new Lwjgl3Application(new MagicAlchemistUnderTheSea(new DesktopAdHandler(), new DesktopNativeTextView()), config);
	}
}
