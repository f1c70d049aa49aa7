package fr.tormenia.ld41;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;

import fr.tormenia.ld41.menus.GameMenu;
import fr.tormenia.ld41.menus.TitleMenu;

import org.junit.Test;

public class TitleMenuTest extends GdxTest {

	/** The mode stays within its three buttons; Scores is disabled, New game starts the level */
	@Test
	public void scoresStaysAndNewGameStartsTheLevel() {
		assertTrue(field(game, "menu") instanceof TitleMenu);
		for (int key : new int[] { Keys.DOWN, Keys.DOWN, Keys.DOWN, Keys.UP, Keys.ENTER }) {
			frame(key);
		}
		assertTrue(field(game, "menu") instanceof TitleMenu);
		for (int key : new int[] { Keys.UP, Keys.UP, Keys.SPACE }) {
			frame(key);
		}
		assertTrue(field(game, "menu") instanceof GameMenu);
	}
}
