package fr.tormenia.ld41;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;

import fr.tormenia.ld41.core.Shared;
import fr.tormenia.ld41.entities.Player;
import fr.tormenia.ld41.menus.GameMenu;

import org.junit.Test;

public class PlayerTest extends GdxTest {

	/** UP moves the player and the camera by the same amount */
	@Test
	public void cameraFollowsThePlayer() {
		GameMenu gm = newGame();
		float playerY = gm.getPlayer().getY(), cameraY = gm.camera.position.y;
		HELD.add(Keys.UP);
		for (int i = 0; i < 10; i++) {
			frame();
		}
		assertEquals(30f, gm.getPlayer().getY() - playerY, 0.01f);
		assertEquals(30f, gm.camera.position.y - cameraY, 0.01f);
	}

	/** A jump lasts 30 frames one level up, then the player falls back where there is no floor */
	@Test
	public void jumpAndFall() {
		Player player = newGame().getPlayer();
		frame(Keys.SPACE);
		for (int i = 0; i < 30; i++) {
			assertEquals(1, player.getLevel());
			frame();
		}
		frame();
		assertEquals(0, player.getLevel());
	}

	/** A box blocks the player on its layer, not while he jumps */
	@Test
	public void boxesBlockUnlessJumping() {
		GameMenu gm = newGame();
		gm.getPlayer().goToPosition(336, 2050);
		HELD.add(Keys.UP);
		for (int i = 0; i < 10; i++) {
			frame();
		}
		assertEquals(2062f, gm.getPlayer().getY(), 0.01f);
		frame(Keys.SPACE);
		for (int i = 0; i < 25; i++) {
			frame();
		}
		assertTrue(gm.getPlayer().getY() > 2128);
	}

	/** The debug view draws the hitboxes over the level */
	@Test
	public void debugDrawsHitboxes() {
		newGame();
		draws = 0;
		frame();
		int normal = draws;
		Shared.DEBUG = true;
		draws = 0;
		frame();
		assertTrue(draws > normal);
	}
}
