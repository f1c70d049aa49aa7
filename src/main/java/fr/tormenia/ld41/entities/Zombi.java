package fr.tormenia.ld41.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import fr.tormenia.ld41.core.Game;
import fr.tormenia.ld41.core.Ressources;
import fr.tormenia.ld41.core.Shared;
import fr.tormenia.ld41.menus.GameMenu;

/**
 * Type 0, 1 or 2: the higher, the faster and the more hits it takes.
 */
public class Zombi extends Entity {

	private float speed;
	private int hits;

	/** Time since death, for the blood animation */
	private float statetime = 0f;

	public Zombi(GameMenu gm, float x, float y, int level, int type) {
		super(x, y, 32, 32, level);
		speed = 1 + type * 0.5f;
		hits = type + 1;
	}

	/**
	 * Alive: walk towards the player when he is near and hurt him while touching him.<br>
	 * Dead: destroyed once the blood animation has finished.
	 */
	@Override
	public void update(GameMenu gm) {
		if (hits <= 0) {
			destroy = Shared.BLOOD_ANIMATION.isAnimationFinished(statetime);
			return;
		}
		Player player = gm.getPlayer();
		if (Math.abs(player.getY() - hitbox.y) < Game.HEIGHT) {
			Vector2 step = new Vector2(player.hitbox.x - hitbox.x, player.hitbox.y - hitbox.y).limit(speed);
			hitbox.x += step.x;
			hitbox.y += step.y;
		}
		if (isTouchedByPlayer(gm)) {
			gm.getHud().hurt(gm, 1);
		}
	}

	/** Take one hit from a bullet, return whether the zombi was alive */
	public boolean hit() {
		if (hits <= 0) {
			return false;
		}
		hits--;
		return true;
	}

	@Override
	public void render(GameMenu gm) {
		if (destroy) {
			return;
		}
		if (hits > 0) {
			Shared.GAME_BATCH.draw(Ressources.TX_ZOMBI, hitbox.x, hitbox.y);
		} else {
			statetime += Gdx.graphics.getDeltaTime();
			Shared.GAME_BATCH.draw(Shared.BLOOD_ANIMATION.getKeyFrame(statetime), hitbox.x, hitbox.y);
		}
	}
}
