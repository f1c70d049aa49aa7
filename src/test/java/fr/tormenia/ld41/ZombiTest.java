package fr.tormenia.ld41;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;

import fr.tormenia.ld41.entities.Entity;
import fr.tormenia.ld41.entities.Player;
import fr.tormenia.ld41.entities.Zombi;
import fr.tormenia.ld41.menus.GameMenu;

import java.util.List;

import org.junit.Test;

public class ZombiTest extends GdxTest {

	/** With the gun, X shoots a bullet that kills the zombi above; it bleeds, then is destroyed */
	@Test
	public void shootAZombi() {
		GameMenu gm = newGame();
		Player player = gm.getPlayer();
		List<Entity> layer = gm.getLayerEntities(0);
		Zombi zombi = new Zombi(gm, 320, player.getY() + 100, 0, 0);
		layer.add(zombi);
		player.takeGun();
		frame(Keys.X);
		Entity bullet = layer.get(layer.size() - 1);
		for (int i = 0; i < 20; i++) {
			frame();
		}
		assertTrue(bullet.isDestroy());
		assertTrue(!zombi.isDestroy() && !zombi.hit());
		for (int i = 0; i < 200 && !zombi.isDestroy(); i++) {
			frame();
		}
		assertTrue(zombi.isDestroy());
	}

	/** A zombi hurts the player while touching him on his layer, not while he jumps */
	@Test
	public void zombiHurtsOnTheSameLayer() {
		GameMenu gm = newGame();
		gm.getLayerEntities(0).add(new Zombi(gm, 320, 224, 0, 0));
		frame();
		assertEquals(99, field(gm.getHud(), "health"));
		frame(Keys.SPACE);
		frame();
		assertEquals(99, field(gm.getHud(), "health"));
	}
}
