/*
 * Common screen contract; init, update and render each receive the owning Game.
 */
package fr.tormenia.ld41.menus;

import fr.tormenia.ld41.core.Game;

public interface Menu {
	public void init(Game game);

	public void render(Game game);

	public void update(Game game);
}
