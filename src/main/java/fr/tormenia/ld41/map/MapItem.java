package fr.tormenia.ld41.map;

/**
 * The items of the map, in the order of their frames in the items texture.
 */
public enum MapItem {
	GUN1, BOX1, HEART, MEDKIT, LETTER, DOLLARS
}
