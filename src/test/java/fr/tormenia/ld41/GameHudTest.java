package fr.tormenia.ld41;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;

import java.util.List;

import fr.tormenia.ld41.entities.Entity;
import fr.tormenia.ld41.menus.EndgameMenu;
import fr.tormenia.ld41.menus.GameHud;
import fr.tormenia.ld41.menus.GameMenu;
import fr.tormenia.ld41.menus.TitleMenu;

import org.junit.Test;

public class GameHudTest extends GdxTest {

	/** Items of the player's layer are picked up and garbage collected, the gun only while he jumps */
	@Test
	public void pickUpItems() {
		GameMenu gm = newGame();
		Entity dollars = null;
		for (Entity e : gm.getLayerEntities(0)) {
			dollars = e.getY() == 1038 ? e : dollars;
		}
		gm.getPlayer().goToPosition(594, 1038);
		frame();
		assertEquals(1, gm.getHud().getDollars());
		assertTrue(dollars.isDestroy());
		gm.getPlayer().goToPosition(200, 1394);
		frame();
		assertEquals("B", gm.getHud().getLetters());
		for (int i = 0; i < 100; i++) {
			frame();
		}
		assertFalse(gm.getLayerEntities(0).contains(dollars));

		Entity gun = gm.getLayerEntities(1).get(0);
		gm.getPlayer().goToPosition(512, 1952);
		frame();
		assertFalse(gun.isDestroy());
		frame(Keys.SPACE);
		frame();
		assertTrue(gun.isDestroy());
	}

	/** A death puts the player back at the checkpoint below him, the parallax following the camera; the last one ends the game */
	@Test
	public void deathsAndGameOver() {
		GameMenu gm = newGame();
		GameHud hud = gm.getHud();
		Object parralax = ((List<?>) field(gm, "lstParralax")).get(0);
		float parralaxY = (Float) field(parralax, "y");
		gm.getPlayer().goToPosition(320, 3000);
		hud.hurt(gm, 100);
		assertEquals(2245f, gm.getPlayer().getY(), 0.01f);
		assertEquals(parralaxY + 0.3f * (2245 - 3000), (Float) field(parralax, "y"), 0.01f);
		assertEquals(2, field(hud, "lives"));
		assertEquals(100, field(hud, "health"));
		hud.hurt(gm, 100);
		assertFalse(hud.isGameOver());
		hud.hurt(gm, 100);
		assertTrue(hud.isGameOver());
		frame(Keys.ENTER);
		assertTrue(field(game, "menu") instanceof TitleMenu);
	}

	/** Above y 9300 the mission is complete; ENTER shows the end screen, then the title menu */
	@Test
	public void missionComplete() {
		GameMenu gm = newGame();
		gm.getPlayer().goToPosition(320, 9400);
		frame();
		assertTrue(gm.getHud().isMissionComplete());
		frame(Keys.ENTER);
		assertTrue(field(game, "menu") instanceof EndgameMenu);
		frame(Keys.ENTER);
		assertTrue(field(game, "menu") instanceof TitleMenu);
	}
}
