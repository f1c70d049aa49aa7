package fr.tormenia.ld41.entities;

import com.badlogic.gdx.math.Rectangle;

import fr.tormenia.ld41.core.Shared;
import fr.tormenia.ld41.menus.GameMenu;

/**
 * Anything that lives on a layer of the game: a hitbox, the level it is on and a destroy flag.
 */
public abstract class Entity {

	protected Rectangle hitbox;
	protected int level;
	protected boolean destroy = false;
	/** A solid entity blocks the player on its layer */
	protected boolean solid = false;

	public Entity(float x, float y, float width, float height, int level) {
		hitbox = new Rectangle(x, y, width, height);
		this.level = level;
	}

	/** Update the entity */
	public abstract void update(GameMenu gm);

	/** Render the entity (inside GAME_BATCH) */
	public abstract void render(GameMenu gm);

	/** Render the hitbox (inside SHAPE_RENDERER) */
	public void renderDebug(GameMenu gm) {
		Shared.SHAPE_RENDERER.rect(hitbox.x, hitbox.y, hitbox.width, hitbox.height);
	}

	/** Is the entity touched by the player, on the same layer as him */
	protected boolean isTouchedByPlayer(GameMenu gm) {
		Player player = gm.getPlayer();
		return !destroy && hitbox.overlaps(player.hitbox)
				&& gm.getLayerEntities(player.getLevel()) == gm.getLayerEntities(level);
	}

	public boolean isDestroy() {
		return destroy;
	}

	public float getY() {
		return hitbox.y;
	}

	public int getLevel() {
		return level;
	}
}
