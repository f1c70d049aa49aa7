/*
 * Places a pickup or a box on one layer. Each frame, update checks whether the player touches it
 * on his layer, then applies its effect through the player or the hud and marks it destroyed.
 * After that, render skips it.
 */
package fr.tormenia.ld41.map;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import fr.tormenia.ld41.core.Ressources;
import fr.tormenia.ld41.core.Shared;
import fr.tormenia.ld41.entities.Entity;
import fr.tormenia.ld41.menus.GameHud;
import fr.tormenia.ld41.menus.GameMenu;

/**
 * An item of the map, picked up when the player walks into it. Boxes are never picked up: they
 * block the player.
 */
public class GameMapItem extends Entity {

	private MapItem item;
	private TextureRegion region;
	private char letter;

	public GameMapItem(GameMenu gm, MapItem item, float x, float y, float width, float height, int level) {
		this(gm, item, x, y, width, height, level, false);
	}

	public GameMapItem(GameMenu gm, MapItem item, float x, float y, float width, float height, int level, boolean flip) {
		super(x, y, width, height, level);
		this.item = item;
		// Only BOX1 is solid: update returns early for it, and Player.isBlocked stops the player
		// against it.
		solid = item == MapItem.BOX1;
		// The frame is picked by enum position, e.g. LETTER (ordinal 4) reads x 128 to 160 of the
		// items texture, so MapItem order must match that strip.
		region = new TextureRegion(Ressources.TX_ITEMS, item.ordinal() * 32, 0, 32, 32);
		region.flip(flip, false);
	}

	public GameMapItem(GameMenu gm, MapItem item, float x, float y, float width, float height, int level, char letter) {
		this(gm, item, x, y, width, height, level, false);
		this.letter = letter;
	}

	/** Give the item to the player when he touches it */
	@Override
	public void update(GameMenu gm) {
		// Being destroyed makes isTouchedByPlayer false, so each item is picked up once.
		if (solid || !isTouchedByPlayer(gm)) {
			return;
		}
		GameHud hud = gm.getHud();
		switch (item) {
		case GUN1:
			gm.getPlayer().takeGun();
			break;
		case HEART:
			hud.addLife();
			break;
		case MEDKIT:
			hud.fillHealth();
			break;
		case LETTER:
			hud.addLetter(letter);
			break;
		case DOLLARS:
			hud.addDollar();
		}
		destroy = true;
	}

	@Override
	public void render(GameMenu gm) {
		if (destroy) {
			return;
		}
		Shared.GAME_BATCH.draw(region, hitbox.x, hitbox.y, hitbox.width, hitbox.height);
		if (item == MapItem.LETTER) {
			// The offsets put the glyph roughly in the middle of the 32-pixel item.
			Shared.FONT.draw(Shared.GAME_BATCH, String.valueOf(letter), hitbox.x + 12, hitbox.y + 22);
		}
	}
}
