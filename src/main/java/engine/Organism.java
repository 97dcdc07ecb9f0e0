/*
 * Holds an organism's body plan as a square grid of dnaLength slots per side. Each slot holds a
 * sprite ordinal and a picture value, or -1 when empty, and a matching grid holds the live Cell
 * objects. createDna fills both grids from a list of cells and joins neighbouring bodies, while
 * connectBig joins cells by probing the physics world instead. newDnaCopy and corupptedDnaCopy
 * build offspring plans, the second one mutating neighbouring slots through newPermutation.
 * isConnected and dfs test that the occupied slots form one edge-connected group, and
 * everyThingConnected runs that test on the creator cage.
 */
package engine;

import java.io.IOException;
import java.util.ArrayList;

import org.jbox2d.dynamics.Body;

import engine.GrafikLib.SpriteName;
import engine.Level.Levels;

public class Organism extends Object {
	/**
	 * Indexed [x][y][k]. For k 0 the slot holds a SpriteName ordinal, and for k 1 the cell's
	 * getCurrentPic value or a mutation's value. Both are -1 for an empty slot, and only k 0 is
	 * tested for emptiness.
	 */
	private int[][][] dna;
	private Cell[][] dna2;/* xDna,yDna*/
	private boolean evil;
	private boolean isBig = false;
	private int cellCount;
	private int currentCellCount = 0;/*So viele Zellen sind schon verbunden*/
	private int requiredEnergy;
	/**
	 * Shared by all organisms: isConnected resets it and dfs adds one per visited slot, so it only
	 * means something right after one search.
	 */
	private static int dfsCount;
	public static int dnaLength = 16;
	public static float reqEnergyExp = 1.8f;/*Exponent für Größe und Energievergleich*/

	/**
	 * dna.clone() copies only the outer array, so the copy shares the per-column arrays with this
	 * organism, and a slot written in one shows in both. Only the given cell goes into the new
	 * cell grid, and cellCount and requiredEnergy carry over unchanged.
	 */
	public Organism newDnaCopy(Cell cell) {
		Organism org = new Organism();
		org.setDna(dna.clone());
		org.setDna2(new Cell[dnaLength][dnaLength]);
		org.dna2[cell.getxCell()][cell.getyCell()] = cell;
		org.setEvil(evil);
		org.setCellCount(cellCount);
		org.setRequiredEnergy(requiredEnergy);
		return org;
	}

	public Organism corupptedDnaCopy(Cell cell) {
		Organism org = new Organism();
		// Every slot is copied, so the mutations below leave this organism's DNA as it is.
		int[][][] copyDna = new int[dnaLength][dnaLength][];
		for (int x = 0; x < dnaLength; x++) {
			for (int y = 0; y < dnaLength; y++) {
				copyDna[x][y] = dna[x][y].clone();
			}
		}
		org.setDna(copyDna);
		org.setDna2(new Cell[dnaLength][dnaLength]);
		int realCount = 0;
		// This pass mutates the same array it scans in x-then-y order. A neighbour filled at x+1
		// or y+1 is visited later and may mutate in turn, and a slot emptied ahead of the scan is
		// skipped.
		for (int x = 0; x < dnaLength; x++) {
			for (int y = 0; y < dnaLength; y++) {
				if (org.getDna()[x][y][0] != -1) {
					// Only occupied slots trigger a change, and only when Help.random(32) is true.
					// The change lands on a neighbour that may be empty, so a mutation can add,
					// replace or remove a cell.
					if (Help.random(32)) {
						// 0 picks x-1, 1 picks x+1, 2 picks y-1 and 3 picks y+1; a neighbour off
						// the grid edge means no change.
						int rand = Help.random(0, 3);
						switch (rand) {
							case 0 :
								if (x != 0) {
									newPermutation(x - 1, y, org.getDna());
								}
								break;
							case 1 :
								if (x != dnaLength - 1) {
									newPermutation(x + 1, y, org.getDna());
								}
								break;

							case 2 :
								if (y != 0) {
									newPermutation(x, y - 1, org.getDna());
								}
								break;
							case 3 :
								if (y != dnaLength - 1) {
									newPermutation(x, y + 1, org.getDna());
								}
								break;
							default :
								break;
						}
					}
				}
			}
		}

		// Counted after all mutations and used for both cellCount and requiredEnergy. For example,
		// a five-slot parent with one neighbour emptied and one empty slot filled still gives 5.
		for (int x = 0; x < dnaLength; x++) {
			for (int y = 0; y < dnaLength; y++) {
				if (org.getDna()[x][y][0] != -1) {
					realCount++;
				}
			}
		}

		org.dna2[cell.getxCell()][cell.getyCell()] = cell;
		org.setEvil(evil);
		org.setCellCount(realCount);
		org.setRequiredEnergy(realCount);
		return org;
	}

	/**
	 * Overwrites one slot with a kind picked by this organism's evil flag. Of the 16 non-evil case
	 * values, 7 give a wall, 4 empty the slot, 2 a digest cell, and one each a breed, contact-move
	 * and move cell. Of the 12 evil values, 3 give a wall and the rest match. Move kinds get
	 * Help.random(0, 3) in index 1, other kinds 0.
	 */
	private void newPermutation(int x, int y, int[][][] copyDna) {
		if (!this.evil) {
			int rand = Help.random(0, 15);
			switch (rand) {
				case 0 :
					// Kreuzung generiert eine Mauer
					copyDna[x][y][0] = SpriteName.WallCell.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 1 :
					copyDna[x][y][0] = SpriteName.BreedCell.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 2 :
					copyDna[x][y][0] = SpriteName.ContactMoveCell.ordinal();
					copyDna[x][y][1] = Help.random(0, 3);
					break;
				case 3 :
					copyDna[x][y][0] = SpriteName.MoveCells.ordinal();
					copyDna[x][y][1] = Help.random(0, 3);
					break;
				case 4 :
					copyDna[x][y][0] = SpriteName.Digest.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 5 :
					//eliminiere Zelle
					copyDna[x][y][0] = -1;
					copyDna[x][y][1] = -1;
					break;
				case 6 :
					// Kreuzung hat keinen Sinn -> Mauer
					copyDna[x][y][0] = SpriteName.WallCell.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 7 :
					// Kreuzung hat keinen Sinn -> Mauer
					copyDna[x][y][0] = SpriteName.WallCell.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 8 :
					//eliminiere Zelle
					copyDna[x][y][0] = -1;
					copyDna[x][y][1] = -1;
					break;
				case 9 :
					//eliminiere Zelle
					copyDna[x][y][0] = -1;
					copyDna[x][y][1] = -1;
					break;
				case 10 :
					//eliminiere Zelle
					copyDna[x][y][0] = -1;
					copyDna[x][y][1] = -1;
					break;
				case 11 :
					// Verdauer
					copyDna[x][y][0] = SpriteName.Digest.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 12 :
					// Kreuzung hat keinen Sinn -> Mauer
					copyDna[x][y][0] = SpriteName.WallCell.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 13 :
					// Kreuzung hat keinen Sinn -> Mauer
					copyDna[x][y][0] = SpriteName.WallCell.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 14 :
					// Kreuzung hat keinen Sinn -> Mauer
					copyDna[x][y][0] = SpriteName.WallCell.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 15 :
					// Kreuzung hat keinen Sinn -> Mauer
					copyDna[x][y][0] = SpriteName.WallCell.ordinal();
					copyDna[x][y][1] = 0;
					break;
			}
		} else {
			int rand = Help.random(0, 11);
			switch (rand) {
				case 0 :
					// Kreuzung generiert eine Mauer
					copyDna[x][y][0] = SpriteName.WallCellEvil.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 1 :
					copyDna[x][y][0] = SpriteName.BreedCellEvil.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 2 :
					copyDna[x][y][0] = SpriteName.ContactMoveCellEvil.ordinal();
					copyDna[x][y][1] = Help.random(0, 3);
					break;
				case 3 :
					copyDna[x][y][0] = SpriteName.MoveCellsEvil.ordinal();
					copyDna[x][y][1] = Help.random(0, 3);
					break;
				case 4 :
					copyDna[x][y][0] = SpriteName.DigestEvil.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 5 :
					//eliminiere Zelle
					copyDna[x][y][0] = -1;
					copyDna[x][y][1] = -1;
					break;
				case 6 :
					// Kreuzung hat keinen Sinn -> Mauer
					copyDna[x][y][0] = SpriteName.WallCellEvil.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 7 :
					// Kreuzung hat keinen Sinn -> Mauer
					copyDna[x][y][0] = SpriteName.WallCellEvil.ordinal();
					copyDna[x][y][1] = 0;
					break;
				case 8 :
					//eliminiere Zelle
					copyDna[x][y][0] = -1;
					copyDna[x][y][1] = -1;
					break;
				case 9 :
					//eliminiere Zelle
					copyDna[x][y][0] = -1;
					copyDna[x][y][1] = -1;
					break;
				case 10 :
					//eliminiere Zelle
					copyDna[x][y][0] = -1;
					copyDna[x][y][1] = -1;
					break;
				case 11 :
					// Verdauer
					copyDna[x][y][0] = SpriteName.DigestEvil.ordinal();
					copyDna[x][y][1] = 0;
					break;
			}
		}

	}

	@Override
	public void doLogic() {
		super.doLogic();
	}

	/**
	 * In the creator cage this round-trips the cage through a file: save it, clear it, load it as
	 * one organism to test, clear again, then load again so the cage looks as before. Endless mode
	 * skips the check and reports true; a cage that can't be saved is left as it is.
	 */
	public static boolean everyThingConnected() {
		if (Level.lastLevel != Levels.endlessMode) {
			Speicherung.speicherung.setFile("ZT928361298458834911234.txt");
			try {
				Speicherung.speicherung.saveCells(Level.creatorCageX, Level.creatorCageY);
			} catch (IOException e) {
				// A failed save leaves the cage as it is and the result false. A failed load
				// below is only printed; it leaves orga null and the result false.
				e.printStackTrace();
				return false;
			}
			// The cage is emptied so the organism is built only from the saved cells, then emptied
			// again so loadCells restores onto an empty scene.
			Cell.removeAllCells();
			Organism orga = null;
			try {
				orga = Speicherung.speicherung.loadLivingCells(Level.creatorCageX, Level.creatorCageY);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			boolean isConnected = false;
			if (orga != null) {
				isConnected = orga.isConnected();
			}
			Cell.removeAllCells();
			try {
				Speicherung.speicherung.loadCells(Level.creatorCageX, Level.creatorCageY);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return isConnected;

		} else {
			return true;
		}
	}

	/**
	 * Counts occupied slots, remembers the last one found in scan order, and runs dfs from it; the
	 * plan is connected when the search visits every occupied slot. An empty plan gives 0 and 0,
	 * so it counts as connected. For example, slots (0,0), (0,1) and (2,2) give count 3, but the
	 * search from (2,2) visits 1, so the result is false.
	 */
	public boolean isConnected() {
		boolean[][] marked = new boolean[dnaLength][dnaLength];
		dfsCount = 0;
		int count = 0;
		int xFirstCell = -1;
		int yFirstCell = -1;

		for (int i = 0; i < dnaLength; i++) {
			for (int j = 0; j < dnaLength; j++) {
				if (this.dna[i][j][0] != -1) {
					count++;
					xFirstCell = i;
					yFirstCell = j;
				}

			}
		}
		if (count > 0) {
			dfs(xFirstCell, yFirstCell, marked);
		}
		if (dfsCount == count) {
			return true;

		}
		return false;

	}

	/**
	 * Recurses into each occupied, unmarked slot that shares an edge, with no diagonals. Callers
	 * must reset dfsCount and pass a fresh marked grid. Recursion depth can reach the number of
	 * occupied slots.
	 */
	public void dfs(int xCell, int yCell, boolean[][] marked) {
		marked[xCell][yCell] = true;
		dfsCount++;
		// Nachbarn am Rand zeigen auf die eigene, bereits markierte Zelle
		int[][] adjacentCells = {{xCell, yCell}, {xCell, yCell}, {xCell, yCell}, {xCell, yCell}};
		if (xCell - 1 >= 0) {
			adjacentCells[0][0] = xCell - 1;
			adjacentCells[0][1] = yCell;
		}
		if (xCell + 1 < dnaLength) {
			adjacentCells[1][0] = xCell + 1;
			adjacentCells[1][1] = yCell;
		}
		if (yCell - 1 >= 0) {
			adjacentCells[2][0] = xCell;
			adjacentCells[2][1] = yCell - 1;
		}
		if (yCell + 1 < dnaLength) {
			adjacentCells[3][0] = xCell;
			adjacentCells[3][1] = yCell + 1;
		}
		for (int[] adjacent : adjacentCells) {
			if (dna[adjacent[0]][adjacent[1]][0] != -1) {
				if (!marked[adjacent[0]][adjacent[1]]) {
					dfs(adjacent[0], adjacent[1], marked);
				}
			}
		}

	}

	/**
	 * Every slot is reset to -1 before the cells write into it. Both grids must already be
	 * allocated, and cell coordinates must lie in 0 to dnaLength-1. If two cells share a slot, the
	 * later one wins, and the cell grid is not cleared first.
	 */
	public void createDna(ArrayList<Cell> cellList) {
		for (int x = 0; x < dnaLength; x++) {
			for (int y = 0; y < dnaLength; y++) {
				dna[x][y][0] = -1;
				dna[x][y][1] = -1;
			}
		}

		for (Cell cell : cellList) {
			dna[cell.getxCell()][cell.getyCell()][0] = cell.getImgName().ordinal();
			dna[cell.getxCell()][cell.getyCell()][1] = cell.getCurrentPic();
			dna2[cell.getxCell()][cell.getyCell()] = cell;
		}

		// Each entry is joined only to its x-1 and y-1 neighbours, so each adjacent pair gets one
		// joint; for (3,4) and (4,4), it is made when the scan reaches (4,4).
		for (int x = 0; x < dnaLength; x++) {
			for (int y = 0; y < dnaLength; y++) {
				if (dna2[x][y] != null) {
					if (x != 0 && (dna2[x - 1][y] != null)) {
						BodySprite.connectBodys2(dna2[x][y].getBody(), dna2[x - 1][y].getBody());
					}
					if (y != 0 && (dna2[x][y - 1] != null)) {
						BodySprite.connectBodys2(dna2[x][y].getBody(), dna2[x][y - 1].getBody());
					}
				}
			}
		}
	}

	/**
	 * For each cell, probes a 1×1 area at the fixed offsets below, above, right and left of its
	 * position. It joins the first body found only if that body's user data is one of the given
	 * cells, so bodies outside the list are left alone. Each adjacent pair is probed from both
	 * sides.
	 */
	public void connectBig(ArrayList<Cell> cellList) {
		for (Cell cell : cellList) {
			ArrayList<Body> unten = AABBCheck.findBodys(cell.getxPos() + 20, cell.getyPos() + 54, 1, 1);
			ArrayList<Body> oben = AABBCheck.findBodys(cell.getxPos() + 20, cell.getyPos() - 26, 1, 1);
			ArrayList<Body> rechts = AABBCheck.findBodys(cell.getxPos() + 54, cell.getyPos() + 20, 1, 1);
			ArrayList<Body> links = AABBCheck.findBodys(cell.getxPos() - 26, cell.getyPos() + 20, 1, 1);
			if (unten.size() > 0) {
				if (cellList.contains(unten.get(0).getUserData())) {
					BodySprite.connectBodysWithCheck(cell.getBody(), unten.get(0));
				}
			}

			if (oben.size() > 0) {
				if (cellList.contains(oben.get(0).getUserData())) {
					BodySprite.connectBodysWithCheck(cell.getBody(), oben.get(0));
				}
			}

			if (rechts.size() > 0) {
				if (cellList.contains(rechts.get(0).getUserData())) {
					BodySprite.connectBodysWithCheck(cell.getBody(), rechts.get(0));
				}
			}

			if (links.size() > 0) {
				if (cellList.contains(links.get(0).getUserData())) {
					BodySprite.connectBodysWithCheck(cell.getBody(), links.get(0));
				}
			}
		}

	}

	public int[][][] getDna() {
		return dna;
	}

	public void setDna(int[][][] dna) {
		this.dna = dna;
	}

	public Cell[][] getDna2() {
		return dna2;
	}

	public void setDna2(Cell[][] dna) {
		this.dna2 = dna;
	}

	public boolean isEvil() {
		return evil;
	}

	public void setEvil(boolean evil) {
		this.evil = evil;
	}

	public int getCellCount() {
		return cellCount;
	}

	public void setCellCount(int count) {
		this.cellCount = count;
	}

	public int getRequiredEnergy() {
		return requiredEnergy;
	}

	public void setRequiredEnergy(int requiredEnergy) {
		this.requiredEnergy = requiredEnergy;
	}

	public boolean isBig() {
		return isBig;
	}

	public void setBig(boolean isBig) {
		this.isBig = isBig;
	}

	public int getCurrentCellCount() {
		return currentCellCount;
	}

	public void setCurrentCellCount(int currentCellCount) {
		this.currentCellCount = currentCellCount;
	}

}
