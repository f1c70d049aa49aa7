/*
 * Runs the single playable level. init builds the map, fills three layered entity lists with items
 * and zombies at fixed world coordinates, and creates the player, parallax, checkpoints and HUD,
 * then starts looping music. Each update advances the map and, unless the game is over, the
 * player, every entity and the parallax; it then prunes destroyed entities, merges entities queued
 * during the frame and updates the HUD. render interleaves map layers with batched entity passes,
 * drawing the player only in the pass matching its level. The public camera is never assigned
 * here, so it must be set before the first update or render.
 */
package fr.tormenia.ld41.menus;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

import fr.tormenia.ld41.core.Game;
import fr.tormenia.ld41.core.Ressources;
import fr.tormenia.ld41.core.Shared;
import fr.tormenia.ld41.entities.Entity;
import fr.tormenia.ld41.entities.Player;
import fr.tormenia.ld41.entities.Zombi;
import fr.tormenia.ld41.map.GameMap;
import fr.tormenia.ld41.map.GameMapItem;
import fr.tormenia.ld41.map.MapItem;
import fr.tormenia.ld41.map.ParralaxMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameMenu implements Menu {

	private GameMap level1;
	/**
	 * Must be set from outside before update, render or goToCheckpoint runs; they dereference it.
	 * Its combined matrix becomes the projection of both world renderers.
	 */
	public OrthographicCamera camera;

	/**
	 * Index 0, 1 and 2 matches the layer argument given to each GameMapItem and the player level
	 * tested in render; each list is updated and drawn in its own pass.
	 */
	private List<Entity> layer0_entities, layer1_entities, layer2_entities;
	/**
	 * Staging lists filled through getTmpLayerEntities. Adding straight to the main lists while
	 * update iterates them with for-each would throw ConcurrentModificationException, so additions
	 * wait here until the merge after all updates.
	 */
	private List<Entity> tmp_layer0_entities, tmp_layer1_entities, tmp_layer2_entities;

	/**
	 * Must stay sorted by ascending y, because goToCheckpoint stops scanning at the first
	 * checkpoint not below the player.
	 */
	private List<Vector2> checkpoints;

	private Player player;

	private List<ParralaxMap> lstParralax;

	/**
	 * Frame counter that cycles 0 to 100 and decides which layer updateGarbage prunes on a given
	 * frame.
	 */
	private int garbageCpt = 0;

	private GameHud hud;

	private Game game;

	/** Launch the title menu */
	public void goToTitleMenu() {
		game.goToTitleMenu();
	}

	/** Launch the mission completed endgame menu */
	public void goToMissionCompleteMenu() {
		game.goToEndgameMenu(hud);
	}

	/** Place the player at is last checkpoint when die */
	public void goToCheckpoint() {
		// Starts from the first checkpoint, so a player below every other checkpoint respawns at
		// the start; an empty list would make get(0) throw. Example: player at y 3000 passes 224,
		// 1210 and 2245, then stops at 5310, keeping 2245.
		Vector2 lastCheckpoint = checkpoints.get(0);
		for(Vector2 v : checkpoints){
			if(v.y>=player.getY()){
				break;
			}
			lastCheckpoint=v;
		}
		// Computed before goToPosition changes the player's y; for a death at y 3000 and
		// checkpoint 2245 the camera moves by -755.
		float cameraY = lastCheckpoint.y - player.getY();
		player.goToPosition(lastCheckpoint.x, lastCheckpoint.y);

		// translateCamera only moves the camera position and parallax; camera.update rebuilds the
		// combined matrix that update hands to the renderers.
		translateCamera(0, cameraY);
		camera.update();
		// Restarts the level music at volume 0.6, looping, after the respawn.
		Ressources.MUSIC_01.setVolume(.6f);
		Ressources.MUSIC_01.play();
		Ressources.MUSIC_01.setLooping(true);
	}

	/**
	 * Init game menu:<br>
	 * - init entities<br>
	 * - init levels<br>
	 * - init player<br>
	 * - launch music
	 */
	@Override
	public void init(final Game game) {
		// Kept for goToTitleMenu and goToMissionCompleteMenu, which are called outside init.
		this.game= game;
		Shared.initBloodAnimation();
		// Allows the no-argument SHAPE_RENDERER.begin() used in renderDebug; without auto shape
		// type that call throws.
		Shared.SHAPE_RENDERER.setAutoShapeType(true);

		// Init entities
		layer0_entities = new ArrayList<Entity>();
		layer1_entities = new ArrayList<Entity>();
		layer2_entities = new ArrayList<Entity>();
		tmp_layer0_entities = new ArrayList<Entity>();
		tmp_layer1_entities = new ArrayList<Entity>();
		tmp_layer2_entities = new ArrayList<Entity>();

		// Init map
		level1 = new GameMap();
		// The map is initialised before any entity or the player is created.
		level1.init(this, 1);

		// Init arme
		layer1_entities.add(new GameMapItem(this, MapItem.GUN1, 512, 1952, 32, 32, 1));

		// Init boxes
		layer0_entities.add(new GameMapItem(this, MapItem.BOX1, 336, 2096, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.BOX1, 296, 1860, 32, 32, 0, true));
		layer0_entities.add(new GameMapItem(this, MapItem.BOX1, 410, 1920, 32, 32, 0, true));
		layer0_entities.add(new GameMapItem(this, MapItem.BOX1, 433, 3802, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.BOX1, 369, 3819, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.BOX1, 275, 5032, 32, 32, 0, true));
		layer0_entities.add(new GameMapItem(this, MapItem.BOX1, 245, 5032, 32, 32, 0));
		// The trailing int matches the list each item goes into (1 here, 0 or 2 elsewhere); keep
		// the two in step when moving an item, since each list is drawn in its own render pass.
		layer1_entities.add(new GameMapItem(this, MapItem.BOX1, 275, 5574, 32, 32, 1, true));
		layer1_entities.add(new GameMapItem(this, MapItem.BOX1, 233, 5574, 32, 32, 1));
		layer1_entities.add(new GameMapItem(this, MapItem.BOX1, 210, 5531, 32, 32, 1, true));
		layer1_entities.add(new GameMapItem(this, MapItem.BOX1, 210, 5491, 32, 32, 1, true));
		layer0_entities.add(new GameMapItem(this, MapItem.BOX1, 374, 8310, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.BOX1, 431, 8279, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.BOX1, 507, 8603, 32, 32, 0, true));
		layer0_entities.add(new GameMapItem(this, MapItem.BOX1, 258, 8591, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.BOX1, 180, 8634, 32, 32, 0, true));

		// Init heart
		layer0_entities.add(new GameMapItem(this, MapItem.HEART, 355, 1606, 32, 32, 0));
		layer2_entities.add(new GameMapItem(this, MapItem.HEART, 553, 3143, 32, 32, 2));
		layer2_entities.add(new GameMapItem(this, MapItem.HEART, 581, 7790, 32, 32, 2));

		// Init medkit
		layer0_entities.add(new GameMapItem(this, MapItem.MEDKIT, 113, 2600, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.MEDKIT, 582, 4400, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.MEDKIT, 496, 4960, 32, 32, 0));

		// Init words
		layer0_entities.add(new GameMapItem(this, MapItem.LETTER, 200, 1394, 32, 32, 0, 'B'));
		// Letter items carry one character each, and are spread over layers 0 and 2.
		layer2_entities.add(new GameMapItem(this, MapItem.LETTER, 546, 6083, 32, 32, 2, 'i'));
		layer0_entities.add(new GameMapItem(this, MapItem.LETTER, 240, 6384, 32, 32, 0, 'g'));
		layer2_entities.add(new GameMapItem(this, MapItem.LETTER, 500, 7850, 32, 32, 2, 'b'));
		layer0_entities.add(new GameMapItem(this, MapItem.LETTER, 500, 9231, 32, 32, 0, 'o'));

		// Init dollars
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 594, 1038, 32, 32, 0));
		layer1_entities.add(new GameMapItem(this, MapItem.DOLLARS, 117, 2482, 32, 32, 1));
		layer2_entities.add(new GameMapItem(this, MapItem.DOLLARS, 522, 2672, 32, 32, 2));
		layer2_entities.add(new GameMapItem(this, MapItem.DOLLARS, 492, 2746, 32, 32, 2));
		layer2_entities.add(new GameMapItem(this, MapItem.DOLLARS, 582, 3054, 32, 32, 2));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 78, 3579, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 499, 3873, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 558, 3935, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 544, 4022, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 138, 3816, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 68, 3885, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 63, 3984, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 111, 4307, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 532, 5308, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 330, 6551, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 562, 6791, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 80, 6961, 32, 32, 0));
		layer0_entities.add(new GameMapItem(this, MapItem.DOLLARS, 322, 7556, 32, 32, 0));

		// Init zombi
		layer0_entities.add(new Zombi(this, 386f, 2330f, 0, 0));
		// Every zombie goes into layer 0 with a third argument of 0; only the last argument varies
		// (0, 1 or 2).
		layer0_entities.add(new Zombi(this, 418f, 2589f, 0, 0));
		layer0_entities.add(new Zombi(this, 120f, 2896f, 0, 0));
		layer0_entities.add(new Zombi(this, 412f, 3167f, 0, 0));
		layer0_entities.add(new Zombi(this, 412f, 3525f, 0, 0));
		layer0_entities.add(new Zombi(this, 123f, 3491f, 0, 0));
		layer0_entities.add(new Zombi(this, 184f, 3348f, 0, 0));
		layer0_entities.add(new Zombi(this, 341f, 3823f, 0, 0));
		layer0_entities.add(new Zombi(this, 199f, 3823f, 0, 1));
		layer0_entities.add(new Zombi(this, 467f, 3823f, 0, 0));
		layer0_entities.add(new Zombi(this, 280f, 4096f, 0, 0));
		layer0_entities.add(new Zombi(this, 350f, 4096f, 0, 0));
		layer0_entities.add(new Zombi(this, 352f, 4313f, 0, 1));
		layer0_entities.add(new Zombi(this, 558f, 4323f, 0, 0));
		layer0_entities.add(new Zombi(this, 100f, 4292f, 0, 0));
		layer0_entities.add(new Zombi(this, 417f, 4628f, 0, 1));
		layer0_entities.add(new Zombi(this, 226f, 4616f, 0, 1));
		layer0_entities.add(new Zombi(this, 277f, 4881f, 0, 0));
		layer0_entities.add(new Zombi(this, 480f, 4495f, 0, 1));
		layer0_entities.add(new Zombi(this, 342f, 4779f, 0, 1));
		layer0_entities.add(new Zombi(this, 101f, 4750f, 0, 0));
		layer0_entities.add(new Zombi(this, 478f, 6628f, 0, 0));
		layer0_entities.add(new Zombi(this, 400f, 6692f, 0, 1));
		layer0_entities.add(new Zombi(this, 311f, 6727f, 0, 1));
		layer0_entities.add(new Zombi(this, 282f, 6814f, 0, 1));
		layer0_entities.add(new Zombi(this, 388f, 6906f, 0, 0));
		layer0_entities.add(new Zombi(this, 439f, 7094f, 0, 0));
		layer0_entities.add(new Zombi(this, 314f, 7148f, 0, 1));
		layer0_entities.add(new Zombi(this, 173f, 7148f, 0, 1));
		layer0_entities.add(new Zombi(this, 303f, 5290f, 0, 0));
		layer0_entities.add(new Zombi(this, 452f, 5354f, 0, 0));
		layer0_entities.add(new Zombi(this, 266f, 8254f, 0, 1));
		layer0_entities.add(new Zombi(this, 406f, 8324f, 0, 0));
		layer0_entities.add(new Zombi(this, 406f, 8395f, 0, 1));
		layer0_entities.add(new Zombi(this, 318f, 8421f, 0, 1));
		layer0_entities.add(new Zombi(this, 234f, 8454f, 0, 0));
		layer0_entities.add(new Zombi(this, 234f, 8526f, 0, 1));
		layer0_entities.add(new Zombi(this, 249f, 8620f, 0, 0));
		layer0_entities.add(new Zombi(this, 293f, 8654f, 0, 1));
		layer0_entities.add(new Zombi(this, 382f, 8654f, 0, 1));
		layer0_entities.add(new Zombi(this, 472f, 8654f, 0, 0));
		layer0_entities.add(new Zombi(this, 494f, 8720f, 0, 1));
		layer0_entities.add(new Zombi(this, 494f, 8795f, 0, 0));
		layer0_entities.add(new Zombi(this, 456f, 8847f, 0, 1));
		layer0_entities.add(new Zombi(this, 487f, 8926f, 0, 0));
		layer0_entities.add(new Zombi(this, 439f, 8996f, 0, 1));
		layer0_entities.add(new Zombi(this, 331f, 8973f, 0, 0));
		layer0_entities.add(new Zombi(this, 205f, 8943f, 0, 0));
		layer0_entities.add(new Zombi(this, 126f, 8859f, 0, 1));
		layer0_entities.add(new Zombi(this, 195f, 8789f, 0, 1));
		layer0_entities.add(new Zombi(this, 201f, 8702f, 0, 1));
		layer0_entities.add(new Zombi(this, 176f, 9100f, 0, 0));
		layer0_entities.add(new Zombi(this, 353f, 8465f, 0, 2));
		layer0_entities.add(new Zombi(this, 159f, 8509f, 0, 2));

		// Init player
		player = new Player(320f, 224f);
		// The start position equals the first checkpoint, so a death before y 1210 respawns at the
		// start.
		player.init(this);

		// Init parralax
		lstParralax = new ArrayList<ParralaxMap>();
		// Single parallax background; translateCamera moves it along with the camera and render
		// draws it last in the top pass.
		lstParralax.add(new ParralaxMap(this, Ressources.TX_PARRALAX_LVL1, 360, 800, 0f, 0f, 0f, 0.3f));

		// Checkpoints
		checkpoints=new ArrayList<Vector2>();
		// First entry doubles as the spawn point; the rest must stay in ascending y order.
		checkpoints.add(new Vector2(320f, 224f));
		checkpoints.add(new Vector2(334f, 1210f));
		checkpoints.add(new Vector2(348f, 2245f));
		checkpoints.add(new Vector2(334f, 5310f));
		checkpoints.add(new Vector2(468f, 6582f));
		checkpoints.add(new Vector2(228f, 7134f));

		// Init hud
		hud = new GameHud();
		hud.init(this);
		
		// Init music
		Ressources.MUSIC_01.play();
		// Music starts with the default volume here, while goToCheckpoint sets 0.6 on respawn.
		Ressources.MUSIC_01.setLooping(true);
	}

	/**
	 * Update game<br>
	 */
	@Override
	public void update(Game game) {
		// Both world renderers take the camera matrix at the start of the frame, before anything
		// in this update moves the camera.
		Shared.GAME_BATCH.setProjectionMatrix(camera.combined);
		Shared.SHAPE_RENDERER.setProjectionMatrix(camera.combined);

		// Update level
		level1.update(this);

		// On game over the player, entities and parallax freeze, but pruning, merging and the HUD
		// keep running.
		if (!hud.isGameOver()) {
			// Update player
			player.update(this);

			// Update entities
			for (Entity e : layer0_entities) {
				e.update(this);
			}
			for (Entity e : layer1_entities) {
				e.update(this);
			}
			for (Entity e : layer2_entities) {
				e.update(this);
			}

			// Update parralax
			for (ParralaxMap p : lstParralax) {
				p.update(this);
			}
		}

		// Remove destroyed entities (garbage collector)
		updateGarbage();

		// Add all tmp_entities to the other entities
		layer0_entities.addAll(tmp_layer0_entities);
		// New entities join after this frame's updates and pruning, so their first update comes
		// next frame.
		layer1_entities.addAll(tmp_layer1_entities);
		layer2_entities.addAll(tmp_layer2_entities);
		// Cleared after the merge so the same entities are not appended again next frame.
		tmp_layer0_entities.clear();
		tmp_layer1_entities.clear();
		tmp_layer2_entities.clear();

		// Update hud
		hud.update(this);

		// Check if the mission is complete
		if (player.getY() > 9300 && !hud.isMissionComplete()) {
			// The isMissionComplete check makes this call happen once, on the first frame the
			// player is past y 9300.
			hud.missionComplete();
		}
	}

	/** Remove destroyed entities (garbage collector) */
	private void updateGarbage() {
		// Garbage collector
		if (garbageCpt >= 100) {
			// The counter runs 0 to 100, a 101-frame cycle in which layer 0, 1 and 2 are pruned at
			// 33, 66 and 99, spreading the cost. Destroyed entities stay in their list, still
			// receiving update and render calls, until their layer's turn.
			garbageCpt = 0;
		} else {
			garbageCpt++;
		}
		if (garbageCpt == 33) {
			clearDestroyEntitiesFromList(layer0_entities);
		} else if (garbageCpt == 66) {
			clearDestroyEntitiesFromList(layer1_entities);
		} else if (garbageCpt == 99) {
			clearDestroyEntitiesFromList(layer2_entities);
		}
	}

	/** Remove destroyed entities from the given list **/
	private void clearDestroyEntitiesFromList(List<Entity> lst) {
		// Iterator.remove deletes during the walk without the ConcurrentModificationException a
		// list.remove inside for-each would raise.
		Iterator<Entity> it = lst.iterator();
		while (it.hasNext()) {
			Entity e = it.next();
			if (e.isDestroy()) {
				it.remove();
			}
		}
	}

	/** Render the game */
	@Override
	public void render(Game game) {
		// Draw order, back to front: map, map layer 0, entities layer 0, map layer 1, entities
		// layer 1, map layer 2, entities layer 2 with parallax, debug shapes, HUD.
		level1.render(this);

		level1.renderLayer0();

		// Each entity pass has its own begin/end so the map layer between passes is drawn outside
		// the batch.
		Shared.GAME_BATCH.begin();
		for (Entity e : layer0_entities) {
			e.render(this);
		}
		if (player.getLevel() == 0) {
			player.render(this);
		}
		Shared.GAME_BATCH.end();

		level1.renderLayer1();

		Shared.GAME_BATCH.begin();
		for (Entity e : layer1_entities) {
			e.render(this);
		}
		if (player.getLevel() == 1) {
			player.render(this);
		}
		Shared.GAME_BATCH.end();

		level1.renderLayer2();

		Shared.GAME_BATCH.begin();
		for (Entity e : layer2_entities) {
			e.render(this);
		}
		// Levels above 2 also land in the top pass, matching index 3 mapping to layer 2 in
		// getLayerEntities.
		if (player.getLevel() >= 2) {
			player.render(this);
		}
		// Drawn after layer 2 entities, so the parallax covers every world sprite.
		for (ParralaxMap p : lstParralax) {
			p.render(this);
		}
		Shared.GAME_BATCH.end();

		// Called after GAME_BATCH.end so the ShapeRenderer never runs inside an open sprite batch.
		renderDebug(game);

		// The HUD goes through MENU_BATCH, separate from the camera-projected GAME_BATCH, and is
		// drawn last so it sits on top.
		Shared.MENU_BATCH.begin();
		hud.render(this);
		Shared.MENU_BATCH.end();
	}

	/** Render debug elements (forms) */
	private void renderDebug(Game game) {
		if (Shared.DEBUG) {
			Shared.SHAPE_RENDERER.begin();
			player.renderDebug(this);
			for (Entity e : layer0_entities) {
				e.renderDebug(this);
			}
			for (Entity e : layer1_entities) {
				e.renderDebug(this);
			}
			for (Entity e : layer2_entities) {
				e.renderDebug(this);
			}
			Shared.SHAPE_RENDERER.end();
		}
	}

	/** Move the game camera */
	public void translateCamera(float dx, float dy) {
		// camera.translate changes only the position; callers must call camera.update for the move
		// to reach the projection, as goToCheckpoint does.
		camera.translate(dx, dy);
		for (ParralaxMap p : lstParralax) {
			p.move(this, dx, dy);
		}
	}

	/** Retrieve the game map */
	public GameMap getMap() {
		return level1;
	}

	/** Retrieve the player */
	public Player getPlayer() {
		return player;
	}

	/** Retrieve the list of entities of the given layer */
	public List<Entity> getLayerEntities(int layerIndex) {
		// Index 3 shares the layer 2 list; any other index returns null, so callers must pass 0 to
		// 3.
		if (layerIndex == 0) {
			return layer0_entities;
		} else if (layerIndex == 1) {
			return layer1_entities;
		} else if (layerIndex == 2) {
			return layer2_entities;
		} else if (layerIndex == 3) {
			return layer2_entities;
		}
		return null;
	}

	/** Retrieve the temporary list of entities of the given layer */
	public List<Entity> getTmpLayerEntities(int layerIndex) {
		// Same mapping as getLayerEntities: 3 shares layer 2's queue and other indices give null.
		if (layerIndex == 0) {
			return tmp_layer0_entities;
		} else if (layerIndex == 1) {
			return tmp_layer1_entities;
		} else if (layerIndex == 2) {
			return tmp_layer2_entities;
		} else if (layerIndex == 3) {
			return tmp_layer2_entities;
		}
		return null;
	}

	/** Retrieve the game hud **/
	public GameHud getHud() {
		// The same instance is passed to the endgame menu by goToMissionCompleteMenu.
		return hud;
	}
}
