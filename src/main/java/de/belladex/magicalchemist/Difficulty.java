package de.belladex.magicalchemist;

import com.badlogic.gdx.math.GridPoint2;

/**
 * The difficulty levels and the playfield data of the game. Every level plays on the same field.
 */
public class Difficulty {
	public enum LEVEL {KIDS, EASY, NORMAL}

	public static class Data {
		/**
		 * Columns (x) and rows (y); object index is y * fieldSize.x + x, row 0 at the bottom. The
		 * two top rows hold the falling pair, so an object resting in row y - 2 ends the game.
		 */
		public final GridPoint2 fieldSize;

		public Data(int columns, int rows) {
			fieldSize = new GridPoint2(columns, rows);
		}
	}

	public static final Data data = new Data(6, 12);

	public static Data getCurrentData() {
		return data;
	}
}
