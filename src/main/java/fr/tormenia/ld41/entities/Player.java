package fr.tormenia.ld41.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;

import fr.tormenia.ld41.core.Game;
import fr.tormenia.ld41.core.Ressources;
import fr.tormenia.ld41.core.Shared;
import fr.tormenia.ld41.menus.GameMenu;

public class Player extends Entity {

	private static final float SPEED = 3f;
	private static final int JUMP_FRAMES = 30;

	/** Frames left in the current jump, 0 when not jumping */
	private int jumpCpt = 0;

	private boolean gun = false;

	public Player(float x, float y) {
		super(x, y, 32, 32, 0);
	}

	/** Create the game camera, centred on the player */
	public void init(GameMenu gm) {
		gm.camera = new OrthographicCamera();
		gm.camera.setToOrtho(false, Game.WIDTH, Game.HEIGHT);
		gm.camera.position.y = hitbox.y + hitbox.height / 2;
		gm.camera.update();
	}

	/**
	 * Update the player:<br>
	 * - move with the arrow keys<br>
	 * - jump with SPACE, fall when there is no floor<br>
	 * - shoot with X
	 */
	@Override
	public void update(GameMenu gm) {
		float dx = 0, dy = 0;
		if (Gdx.input.isKeyPressed(Keys.LEFT)) {
			dx -= SPEED;
		}
		if (Gdx.input.isKeyPressed(Keys.RIGHT)) {
			dx += SPEED;
		}
		if (Gdx.input.isKeyPressed(Keys.UP)) {
			dy += SPEED;
		}
		if (Gdx.input.isKeyPressed(Keys.DOWN)) {
			dy -= SPEED;
		}
		move(gm, dx, 0);
		move(gm, 0, dy);

		if (jumpCpt > 0) {
			jumpCpt--;
		} else if (Gdx.input.isKeyJustPressed(Keys.SPACE)) {
			level++;
			jumpCpt = JUMP_FRAMES;
		} else {
			while (level > 0 && !gm.getMap().isFloor(level, hitbox.x + hitbox.width / 2, hitbox.y + hitbox.height / 2)) {
				level--;
			}
		}

		if (gun && Gdx.input.isKeyJustPressed(Keys.X)) {
			gm.getTmpLayerEntities(level).add(new Bullet(hitbox.x + 12, hitbox.y + hitbox.height, level));
		}
	}

	/** Move the player within the screen width, unless it walks into a solid entity of its layer */
	private void move(GameMenu gm, float dx, float dy) {
		boolean wasBlocked = isBlocked(gm);
		float oldX = hitbox.x, oldY = hitbox.y;
		hitbox.x = MathUtils.clamp(hitbox.x + dx, 0, Game.WIDTH - hitbox.width);
		hitbox.y = Math.max(0, hitbox.y + dy);
		if (!wasBlocked && isBlocked(gm)) {
			hitbox.setPosition(oldX, oldY);
		}
		// The camera follows the player up and down
		gm.translateCamera(0, hitbox.y - oldY);
	}

	/** Is the player inside a solid entity of its layer */
	private boolean isBlocked(GameMenu gm) {
		for (Entity e : gm.getLayerEntities(level)) {
			if (e.solid && !e.destroy && e.hitbox.overlaps(hitbox)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void render(GameMenu gm) {
		Shared.GAME_BATCH.draw(Ressources.TX_PLAYER, hitbox.x, hitbox.y);
	}

	/** Place the player at the given position */
	public void goToPosition(float x, float y) {
		hitbox.setPosition(x, y);
	}

	/** Give the gun to the player: he can shoot */
	public void takeGun() {
		gun = true;
	}
}
