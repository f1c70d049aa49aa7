package fr.tormenia.ld41.map;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;

import fr.tormenia.ld41.core.Shared;
import fr.tormenia.ld41.menus.GameMenu;

/**
 * A level loaded from a Tiled map of three tile layers: the ground and two floors above it.
 */
public class GameMap {

	private static final int[] LAYER0 = { 0 }, LAYER1 = { 1 }, LAYER2 = { 2 };

	private TiledMap map;
	private OrthogonalTiledMapRenderer renderer;

	/** Load the map of the given level */
	public void init(GameMenu gm, int level) {
		map = new TmxMapLoader().load("maps/level" + level + ".tmx");
		renderer = new OrthogonalTiledMapRenderer(map, Shared.GAME_BATCH);
	}

	/** Update the game camera */
	public void update(GameMenu gm) {
		gm.camera.update();
	}

	/** Set the view of the map to the game camera */
	public void render(GameMenu gm) {
		renderer.setView(gm.camera);
	}

	public void renderLayer0() {
		renderer.render(LAYER0);
	}

	public void renderLayer1() {
		renderer.render(LAYER1);
	}

	public void renderLayer2() {
		renderer.render(LAYER2);
	}

	/** Level 0 is the ground, levels 1 and 2 are floors where their layer has a tile, 3 never */
	public boolean isFloor(int level, float x, float y) {
		if (level == 0) {
			return true;
		} else if (level > 2) {
			return false;
		}
		TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get(level);
		return layer.getCell((int) (x / layer.getTileWidth()), (int) (y / layer.getTileHeight())) != null;
	}
}
