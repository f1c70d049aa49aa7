package fr.tormenia.ld41;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

import fr.tormenia.ld41.core.Game;
import fr.tormenia.ld41.core.Shared;
import fr.tormenia.ld41.menus.GameMenu;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Runs the game headless: stand-ins of the graphics card and of the keyboard, frames run by hand.
 */
public abstract class GdxTest {

	/** Keys held down, and keys pressed during the next frame only */
	protected static final Set<Integer> HELD = new HashSet<Integer>(), PRESSED = new HashSet<Integer>();
	/** Draw calls made to the graphics card */
	protected static int draws;

	protected Game game;

	@BeforeClass
	public static void startApplication() {
		if (Gdx.app == null) {
			new HeadlessApplication(new ApplicationAdapter() {
			});
		}
		Gdx.gl = Gdx.gl20 = standIn(GL20.class);
		Gdx.input = standIn(Input.class);
	}

	@Before
	public void startGame() {
		HELD.clear();
		Shared.DEBUG = false;
		game = new Game();
		game.create();
	}

	/** Run one frame with the given keys just pressed */
	protected void frame(Integer... keys) {
		PRESSED.addAll(Arrays.asList(keys));
		game.render();
		PRESSED.clear();
	}

	/** Start a new game from the title menu */
	protected GameMenu newGame() {
		frame(Input.Keys.ENTER);
		return (GameMenu) field(game, "menu");
	}

	/** Read a private field */
	protected static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** A stand-in that answers the keys, creates and compiles every shader and counts draw calls */
	private static <T> T standIn(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, m, args) -> {
			String name = m.getName();
			Class<?> r = m.getReturnType();
			if (name.equals("isKeyPressed")) {
				return HELD.contains(args[0]);
			} else if (name.equals("isKeyJustPressed")) {
				return PRESSED.contains(args[0]);
			} else if (name.startsWith("glDraw")) {
				draws++;
			} else if (name.matches("glGet(Shader|Program)iv")
					&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) args[2]).put(0, 1);
			}
			return r == boolean.class ? false : r == int.class ? 1 : r == float.class ? 0f
					: r == long.class ? 0L : r == String.class ? "" : null;
		}));
	}
}
