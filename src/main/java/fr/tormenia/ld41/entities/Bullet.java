package fr.tormenia.ld41.entities;

import fr.tormenia.ld41.core.Ressources;
import fr.tormenia.ld41.core.Shared;
import fr.tormenia.ld41.menus.GameMenu;

/**
 * Shot up by the player, on his level.
 */
public class Bullet extends Entity {

	private static final float SPEED = 8f;

	public Bullet(float x, float y, int level) {
		super(x, y, 8, 8, level);
	}

	/** Move up, hit the first living zombi of the layer, vanish above the camera */
	@Override
	public void update(GameMenu gm) {
		if (destroy) {
			return;
		}
		hitbox.y += SPEED;
		for (Entity e : gm.getLayerEntities(level)) {
			if (e instanceof Zombi && e.hitbox.overlaps(hitbox) && ((Zombi) e).hit()) {
				destroy = true;
				return;
			}
		}
		if (hitbox.y > gm.camera.position.y + gm.camera.viewportHeight / 2) {
			destroy = true;
		}
	}

	@Override
	public void render(GameMenu gm) {
		if (!destroy) {
			Shared.GAME_BATCH.draw(Ressources.TX_BULLET, hitbox.x, hitbox.y);
		}
	}
}
