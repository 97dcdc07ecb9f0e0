/*
 * Counts good and evil cells per 42-pixel square of the cage into a ring buffer of 600 snapshots,
 * and replays that history as two grids of coloured rectangles. registerCell writes into the slot
 * current points at. doLogic clears that slot each call and moves on every 8 calls, while
 * drawRectStats and drawRectStats2 step through slots for display. Rectangle grids live only from
 * an initialize call until the next doLogic, which removes them.
 */
package engine;

import engine.GrafikLib.SpriteName;

public class OverView extends FixSprite {
	/**
	 * Indexed [slot][column][row][side], with side 0 counting non-evil cells and side 1 evil
	 * cells; the loops touch only 72×43 of the 74×45 squares.
	 */
	public static int[][][][] cellMonitor;
	private int[][][] stats2;
	private RectangleFix[][] rectanglesStats = null;
	private RectangleFix[][] rectanglesStats2 = null;
	private int frameCounter;
	private int current = 0;
	private int frameCounterStats = 0;
	private int frameCounterStats2 = 0;
	public static final int maxFrames = 600;
	/**
	 * Slots started since the monitor was created, never wrapped; it keeps replay within recorded
	 * data.
	 */
	private static int currentMaxFrames = 0;
	private boolean stop1 = false;
	private boolean stop2 = false;
	private boolean addToStats2 = false;
	public static OverView overView;

	public OverView(int xPos, int yPos, int xSize, int ySize, SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
		overView = this;
		initializeMonitor();
	}

	private void initializeMonitor() {
		cellMonitor = new int[maxFrames][74][45][2];
		stats2 = new int[74][45][2];
		currentMaxFrames = 0;
	}

	public void initializeRectsStats(int xPos, int yPos, int size) {
		rectanglesStats = new RectangleFix[72][43];
		// Once the buffer has wrapped, replay starts at the slot being written now; for example,
		// 650 gives slot 50.
		if (currentMaxFrames > maxFrames) {
			frameCounterStats = currentMaxFrames % maxFrames;
		} else {
			frameCounterStats = 0;
		}

		for (int x = 0; x < 72; x++) {
			for (int y = 0; y < 43; y++) {
				rectanglesStats[x][y] = new RectangleFix(xPos + x * size + 2, yPos + y * size + 2, size, size);
			}
		}
	}

	public void initializeRectsStats2(int xPos, int yPos, int size) {
		addToStats2 = false;
		rectanglesStats2 = new RectangleFix[72][43];
		if (currentMaxFrames > maxFrames) {
			frameCounterStats2 = currentMaxFrames % maxFrames;
		} else {
			frameCounterStats2 = 0;
		}

		for (int x = 0; x < 72; x++) {
			for (int y = 0; y < 43; y++) {
				rectanglesStats2[x][y] = new RectangleFix(xPos + x * size + 2, yPos + y * size + 2, size, size);
			}
		}
	}

	@Override
	public void doLogic() {
		super.doLogic();
		frameCounter++;
		// Since the current slot is cleared on every call below, it only holds cells registered
		// since the last call, not a sum over its 8 calls.
		if (frameCounter == 8) {
			frameCounter = 0;
			current++;
			currentMaxFrames++;
			if (current == maxFrames) {
				current = 0;
			}
		}

		for (int i = 0; i < 72; i++) {
			for (int j = 0; j < 43; j++) {
				cellMonitor[current][i][j][0] = 0;
				cellMonitor[current][i][j][1] = 0;
			}
		}
		if (rectanglesStats != null) {
			for (int i = 0; i < 72; i++) {
				for (int j = 0; j < 43; j++) {
					rectanglesStats[i][j].verschwinde();
				}
			}
			rectanglesStats = null;
		}

		if (rectanglesStats2 != null) {
			for (int i = 0; i < 72; i++) {
				for (int j = 0; j < 43; j++) {
					rectanglesStats2[i][j].verschwinde();
				}
			}
			rectanglesStats2 = null;
		}

	}

	public void drawRectStats() {
		if (rectanglesStats != null) {
			prepareRects(rectanglesStats, frameCounterStats);
		}
		// Advances one slot per draw unless stop1 pauses it, and wraps to 0 on reaching 599 or
		// currentMaxFrames.
		if (frameCounterStats < maxFrames - 1 && frameCounterStats < currentMaxFrames) {
			if (!stop1) {
				frameCounterStats++;
			}

		} else {
			frameCounterStats = 0;
		}
	}

	public void drawRectStats2() {
		if (rectanglesStats2 != null) {
			prepareRects2(rectanglesStats2, frameCounterStats2);
		}
		if (frameCounterStats2 < maxFrames - 1 && frameCounterStats2 < currentMaxFrames - 1) {
			if (!stop2) {
				frameCounterStats2++;
			}

		} else {
			frameCounterStats2 = 0;
			addToStats2 = true;
		}

	}

	/**
	 * Sums slots replayed since the last wrap and shades by factor = good/(good+evil). For
	 * example, 3 good and 1 evil give 0.75 and the colour (0.446, 0.838, 0.313). Counts are added
	 * under the same test that advances drawRectStats2, so a paused slot isn't added twice.
	 */
	private void prepareRects2(RectangleFix[][] rects, int frame) {
		for (int x = 0; x < 72; x++) {
			for (int y = 0; y < 43; y++) {
				if (frameCounterStats2 == 0) {
					stats2[x][y][0] = 0;
					stats2[x][y][1] = 0;
				}
				if (frameCounterStats2 < maxFrames - 1 && frameCounterStats2 < currentMaxFrames - 1) {
					if (!stop2) {
						stats2[x][y][0] += cellMonitor[frame][x][y][0];
						stats2[x][y][1] += cellMonitor[frame][x][y][1];
					}
				}

				if (stats2[x][y][0] == 0 && stats2[x][y][1] == 0) {
					rects[x][y].r = 0.0f;
					rects[x][y].g = 0.0f;
					rects[x][y].b = 0.0f;
				} else {
					float factor = stats2[x][y][0] / (float) (stats2[x][y][0] + stats2[x][y][1]);
					rects[x][y].r = 0.184f + factor * 0.349f;
					rects[x][y].g = 0.353f + factor * 0.647f;
					rects[x][y].b = 0.125f + factor * 0.251f;
				}
			}
		}
	}

	/**
	 * Squares with no cells are black. A square gets the bright colour when good is at least evil,
	 * ties included, and the dark colour otherwise.
	 */
	private void prepareRects(RectangleFix[][] rects, int frame) {
		for (int x = 0; x < 72; x++) {
			for (int y = 0; y < 43; y++) {
				if (cellMonitor[frame][x][y][0] == 0 && cellMonitor[frame][x][y][1] == 0) {
					rects[x][y].r = 0.0f;
					rects[x][y].g = 0.0f;
					rects[x][y].b = 0.0f;
				} else if (cellMonitor[frame][x][y][0] >= cellMonitor[frame][x][y][1]) {
					rects[x][y].r = 0.533f;
					rects[x][y].g = 1.0f;
					rects[x][y].b = 0.376f;
				} else {
					rects[x][y].r = 0.184f;
					rects[x][y].g = 0.353f;
					rects[x][y].b = 0.125f;
				}
			}
		}
	}

	/**
	 * The square is (pos - cage origin) / 42, so 100 pixels right gives column 2; an index outside
	 * the array throws ArrayIndexOutOfBoundsException.
	 */
	public void registerCell(int xPos, int yPos, boolean evil) {
		if (evil) {
			cellMonitor[current][(xPos - Level.xPosCage) / 42][(yPos - Level.yPosCage) / 42][1]++;
		} else {
			cellMonitor[current][(xPos - Level.xPosCage) / 42][(yPos - Level.yPosCage) / 42][0]++;
		}

	}

	@Override
	public void verschwinde() {
		super.verschwinde();
		overView = null;
		cellMonitor = null;
		rectanglesStats = null;
	}

	public static int getCurrentMaxFrames() {
		return currentMaxFrames;
	}

	public boolean isStop2() {
		return stop2;
	}

	public void setStop2(boolean stop2) {
		this.stop2 = stop2;
	}

	public boolean isStop1() {
		return stop1;
	}

	public void setStop1(boolean stop1) {
		this.stop1 = stop1;
	}

}
