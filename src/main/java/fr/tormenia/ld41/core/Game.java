package fr.tormenia.ld41.core;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import fr.tormenia.ld41.menus.EndgameMenu;
import fr.tormenia.ld41.menus.GameHud;
import fr.tormenia.ld41.menus.GameMenu;
import fr.tormenia.ld41.menus.Menu;
import fr.tormenia.ld41.menus.TitleMenu;

/**
 * Holds the current menu, updates then renders it each frame.
 */
public class Game extends ApplicationAdapter {

	public static final int WIDTH = 640;
	public static final int HEIGHT = 480;

	private Menu menu;

	/** Create the renderers and open the title menu */
	@Override
	public void create() {
		Shared.init();
		goToTitleMenu();
	}

	/** Clear the screen, update then render the current menu */
	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		menu.update(this);
		menu.render(this);
	}

	/** Make the given menu the current one and init it */
	private void goToMenu(Menu menu) {
		this.menu = menu;
		menu.init(this);
	}

	/** Launch the title menu */
	public void goToTitleMenu() {
		goToMenu(new TitleMenu());
	}

	/** Launch a new game */
	public void goToGameMenu() {
		goToMenu(new GameMenu());
	}

	/** Launch the endgame menu with what the hud collected */
	public void goToEndgameMenu(GameHud hud) {
		goToMenu(new EndgameMenu(hud));
	}
}
