package fr.tormenia.ld41.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import fr.tormenia.ld41.core.Game;
import fr.tormenia.ld41.core.Ressources;
import fr.tormenia.ld41.core.Shared;

/**
 * Lives, health, dollars and letters of the player, game over and mission complete.
 */
public class GameHud {

	private static final int MAX_HEALTH = 100;

	private int lives, health, dollars;
	private String letters = "";
	private boolean gameOver = false, missionComplete = false;

	/** Init the hud: 3 lives, full health */
	public void init(GameMenu gm) {
		lives = 3;
		health = MAX_HEALTH;
	}

	/** On ENTER, leave the game when it is over or the mission is complete */
	public void update(GameMenu gm) {
		if (Gdx.input.isKeyJustPressed(Keys.ENTER)) {
			if (gameOver) {
				gm.goToTitleMenu();
			} else if (missionComplete) {
				gm.goToMissionCompleteMenu();
			}
		}
	}

	/** Render the hud (inside MENU_BATCH) */
	public void render(GameMenu gm) {
		Shared.FONT.draw(Shared.MENU_BATCH, "Lives: " + lives + "   Health: " + health + "   Dollars: " + dollars
				+ "   Letters: " + letters, 10, Game.HEIGHT - 10);
		if (gameOver) {
			Shared.FONT.draw(Shared.MENU_BATCH, "GAME OVER - press ENTER", 230, Game.HEIGHT / 2);
		} else if (missionComplete) {
			Shared.FONT.draw(Shared.MENU_BATCH, "MISSION COMPLETE - press ENTER", 210, Game.HEIGHT / 2);
		}
	}

	/** Lower the health; at 0 a life is lost and the player goes back to his checkpoint, or the game is over */
	public void hurt(GameMenu gm, int damage) {
		health -= damage;
		if (health <= 0) {
			lives--;
			health = MAX_HEALTH;
			if (lives > 0) {
				gm.goToCheckpoint();
			} else {
				gameOver = true;
				Ressources.MUSIC_01.stop();
			}
		}
	}

	public void addLife() {
		lives++;
	}

	public void fillHealth() {
		health = MAX_HEALTH;
	}

	public void addDollar() {
		dollars++;
	}

	public void addLetter(char letter) {
		letters += letter;
	}

	public void missionComplete() {
		missionComplete = true;
	}

	public boolean isGameOver() {
		return gameOver;
	}

	public boolean isMissionComplete() {
		return missionComplete;
	}

	public int getDollars() {
		return dollars;
	}

	public String getLetters() {
		return letters;
	}
}
