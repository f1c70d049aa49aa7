package fr.tormenia.ld41.map;

import com.badlogic.gdx.graphics.Texture;

import fr.tormenia.ld41.core.Shared;
import fr.tormenia.ld41.menus.GameMenu;

/**
 * A background image that moves slower than the camera, repeated vertically.
 */
public class ParralaxMap {

	private Texture texture;
	private int width, height;
	private float x, y, speedX, speedY;

	public ParralaxMap(GameMenu gm, Texture texture, int width, int height, float x, float y, float speedX, float speedY) {
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
		this.speedX = speedX;
		this.speedY = speedY;
	}

	/** Move by the camera delta times the speeds */
	public void move(GameMenu gm, float dx, float dy) {
		x += dx * speedX;
		y += dy * speedY;
	}

	/** Shift by whole heights so that the image starts at or below the camera bottom edge and ends above it */
	public void update(GameMenu gm) {
		float bottom = gm.camera.position.y - gm.camera.viewportHeight / 2;
		while (y > bottom) {
			y -= height;
		}
		while (y + height <= bottom) {
			y += height;
		}
	}

	/** Draw the image and its copy above it (inside GAME_BATCH) */
	public void render(GameMenu gm) {
		Shared.GAME_BATCH.draw(texture, x, y, width, height);
		Shared.GAME_BATCH.draw(texture, x, y + height, width, height);
	}
}
