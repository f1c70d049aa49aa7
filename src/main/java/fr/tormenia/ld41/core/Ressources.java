/*
 * Loads every texture, sound and the music used by the menus and entities as static constants.
 * Java runs all these initialisers together the first time any constant is read, so merely reading
 * TX_BLOOD (as Shared.initBloodAnimation does) loads everything. That first read must come after
 * the application has started, because the constructors need its graphics and audio.
 */
package fr.tormenia.ld41.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

/**
 * Textures, sounds and music, loaded when the class is first used (after the application has
 * started).
 */
public class Ressources {

	public static final Texture TX_TITLE_BACKGROUND = new Texture("images/title_background.png");
	public static final Texture TX_TITLE_NEWGAME = new Texture("images/title_newgame.png");
	public static final Texture TX_TITLE_SCORES = new Texture("images/title_scores.png");
	public static final Texture TX_TITLE_QUIT = new Texture("images/title_quit.png");
	public static final Texture TX_PARRALAX_LVL1 = new Texture("images/parralax_lvl1.png");
	public static final Texture TX_PLAYER = new Texture("images/player.png");
	public static final Texture TX_ZOMBI = new Texture("images/zombi.png");
	public static final Texture TX_BULLET = new Texture("images/bullet.png");
	public static final Texture TX_BLOOD = new Texture("images/blood.png");
	public static final Texture TX_ITEMS = new Texture("images/items.png");

	/**
	 * Gdx.audio is null until the application backend exists; reading a sound earlier would fail
	 * the whole class initialisation.
	 */
	public static final Sound SOUND_SELEC = Gdx.audio.newSound(Gdx.files.internal("sounds/selec.wav"));
	public static final Sound SOUND_ERROR = Gdx.audio.newSound(Gdx.files.internal("sounds/error.wav"));
	public static final Sound SOUND_BIP = Gdx.audio.newSound(Gdx.files.internal("sounds/bip.wav"));

	/**
	 * Stopped by EndgameMenu.init and by GameHud.hurt when the game is over.
	 */
	public static final Music MUSIC_01 = Gdx.audio.newMusic(Gdx.files.internal("sounds/music_01.wav"));
}
