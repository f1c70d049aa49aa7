package fr.tormenia.ld41.core;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Renderers and flags shared by the menus and entities. The renderers need the application, so
 * they are created by init() when the game starts.
 */
public class Shared {

	public static boolean DEBUG = false;

	public static SpriteBatch GAME_BATCH, MENU_BATCH;
	public static ShapeRenderer SHAPE_RENDERER;
	public static BitmapFont FONT;

	public static Animation<TextureRegion> BLOOD_ANIMATION;

	/** Create the renderers and the font */
	public static void init() {
		GAME_BATCH = new SpriteBatch();
		MENU_BATCH = new SpriteBatch();
		SHAPE_RENDERER = new ShapeRenderer();
		FONT = new BitmapFont();
	}

	/** Build the blood animation from the four frames of the blood texture */
	public static void initBloodAnimation() {
		BLOOD_ANIMATION = new Animation<TextureRegion>(0.1f, TextureRegion.split(Ressources.TX_BLOOD, 32, 32)[0]);
	}
}
