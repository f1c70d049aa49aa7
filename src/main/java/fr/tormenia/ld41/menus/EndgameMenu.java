/*
 * Shows the dollars and letters the hud collected once the mission is complete. Entering this
 * screen stops the music, and SPACE or ENTER plays the select sound and goes back to the title
 * menu.
 */
package fr.tormenia.ld41.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import fr.tormenia.ld41.core.Game;
import fr.tormenia.ld41.core.Ressources;
import fr.tormenia.ld41.core.Shared;

/**
 * The mission complete screen, with what the player collected.
 */
public class EndgameMenu implements Menu {

	/**
	 * Kept from the finished game so render can read its totals each frame.
	 */
	private GameHud hud;

	public EndgameMenu(GameHud hud) {
		this.hud = hud;
	}

	@Override
	public void init(Game game) {
		Ressources.MUSIC_01.stop();
	}

	/** ENTER or SPACE goes back to the title menu */
	@Override
	public void update(Game game) {
		if (Gdx.input.isKeyJustPressed(Keys.SPACE) || Gdx.input.isKeyJustPressed(Keys.ENTER)) {
			Ressources.SOUND_SELEC.play();
			game.goToTitleMenu();
		}
	}

	@Override
	public void render(Game game) {
		Shared.MENU_BATCH.begin();
		Shared.FONT.draw(Shared.MENU_BATCH, "MISSION COMPLETE", 250, 300);
		Shared.FONT.draw(Shared.MENU_BATCH, "Dollars: " + hud.getDollars(), 250, 260);
		Shared.FONT.draw(Shared.MENU_BATCH, "Letters: " + hud.getLetters(), 250, 230);
		Shared.MENU_BATCH.end();
	}
}
