/*
 * Title screen whose mode selects new game (0), scores (1) or quit (2). DOWN and UP step the
 * selection with a beep, or play an error sound at either end. SPACE or ENTER acts on it, and
 * scores only gives the error sound. render draws the background, then a full-screen image for the
 * selected option.
 */
package fr.tormenia.ld41.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import fr.tormenia.ld41.core.Game;
import fr.tormenia.ld41.core.Ressources;
import fr.tormenia.ld41.core.Shared;

public class TitleMenu implements Menu {

	private float statetime = 0f;

	/**
	 * Starts at 0, so new game is selected by default; kept within 0 to 2.
	 */
	private int mode;

	@Override
	public void init(Game game) {

	}

	@Override
	public void update(Game game) {
		// Confirm is tested before the arrows, so pressing both in one frame acts on the old
		// selection.
		if (Gdx.input.isKeyJustPressed(Keys.SPACE) || Gdx.input.isKeyJustPressed(Keys.ENTER)) {
			if (mode == 0) {
				Ressources.SOUND_SELEC.play();
				game.goToGameMenu();
			} else if (mode == 1) {
				// Scores button is disabled
				Ressources.SOUND_ERROR.play();
			} else {
				// Reached only for mode 2; exits the application.
				Gdx.app.exit();
			}
		}
		if (Gdx.input.isKeyJustPressed(Keys.DOWN)) {
			if (mode < 2) {
				mode++;
				Ressources.SOUND_BIP.play();
			} else {
				Ressources.SOUND_ERROR.play();
			}
		} else if (Gdx.input.isKeyJustPressed(Keys.UP)) {
			if (mode > 0) {
				mode--;
				Ressources.SOUND_BIP.play();
			} else {
				Ressources.SOUND_ERROR.play();
			}
		}
	}

	@Override
	public void render(Game game) {
		statetime += Gdx.graphics.getDeltaTime();

		Shared.MENU_BATCH.begin();
		Shared.MENU_BATCH.draw(Ressources.TX_TITLE_BACKGROUND, 0, 0);
		Shared.MENU_BATCH.draw(
				mode == 0 ? Ressources.TX_TITLE_NEWGAME : mode == 1 ? Ressources.TX_TITLE_SCORES : Ressources.TX_TITLE_QUIT, 0, 0);
		Shared.MENU_BATCH.end();
	}

}
