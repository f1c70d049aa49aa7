package fr.tormenia.ld41.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import fr.tormenia.ld41.core.Game;
import fr.tormenia.ld41.core.Shared;

public class DesktopLauncher {

	/** Start the game in a window, with the hitboxes drawn when the first argument is debug */
	public static void main(String[] args) {
		Shared.DEBUG = args.length > 0 && args[0].equals("debug");
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("LD41");
		config.setWindowedMode(Game.WIDTH, Game.HEIGHT);
		new Lwjgl3Application(new Game(), config);
	}
}
