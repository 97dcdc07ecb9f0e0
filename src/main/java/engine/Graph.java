/*
 * Draws a rolling line chart of good and evil cell counts as a row of one-pixel-wide sprites at
 * the right edge of the screen. doLogic samples Cell.goodCells and Cell.evilCells every tenth
 * call, and addDataPoint moves the sprites to show the newest 160 samples. The static graph field
 * points at the live instance until verschwinde clears it.
 */
package engine;

import java.util.Iterator;
import java.util.LinkedList;

public class Graph extends Object {

	
	private Sprite[] graphSprites;
	private Sprite[] graphSpritesEvil;
	private LinkedList<Integer> statList;
	private LinkedList<Integer> statListEvil;
	private int counter;
	private int intervall = 10;
	public static Graph graph;
	
	public Graph(){
		super();
		graph = this;
		// Only the first 160 slots are filled; x runs from xRes-160 to xRes-1, one column per
		// sample. Frames 1 and 2 of the graph sheet color the two series, and all sprites start
		// hidden until their sample exists.
		graphSprites = new FixSprite[165];
		graphSpritesEvil = new FixSprite[165];
		statList = new LinkedList<Integer>();
		statListEvil = new LinkedList<Integer>();
		for(int i = 0; i < 160; i++){
			graphSprites[i] = new FixSprite(BigThread.xRes - 160 + i, 750, 1, 3, GrafikLib.SpriteName.graph);
			graphSprites[i].setCurrentPic(1);
			graphSpritesEvil[i] = new FixSprite(BigThread.xRes - 160 + i, 750, 1, 2, GrafikLib.SpriteName.graph);
			graphSpritesEvil[i].setCurrentPic(2);
			graphSprites[i].setVisible(false);
			graphSpritesEvil[i].setVisible(false);
		}
	}
	
	@Override
	public void doLogic(){
		super.doLogic();
		counter ++;
		if(counter == intervall){
			counter = 0;
			addDataPoint();
		}
	}
	/**
	 * Height is 720 minus count/8 with integer division, e.g. 400 cells gives y 670, so larger
	 * counts sit higher.
	 */
	private void addDataPoint(){
		statList.add(Cell.goodCells);
		statListEvil.add(Cell.evilCells);
		// Past 160 samples every column is already visible and shows the last 160. History is
		// capped at 3000 by dropping one oldest sample per call.
		if(statList.size() > 160){
			if(statList.size() > 3000){
				statList.removeFirst();
				statListEvil.removeFirst();
			}
			Iterator<Integer> it = statList.listIterator(statList.size() - 160);
			Iterator<Integer> it2 = statListEvil.listIterator(statListEvil.size() - 160);
			for(int i = 0; i < 160; i++){
				graphSprites[i].setyPos(720 - it.next() / 8);
				graphSpritesEvil[i].setyPos(720 - it2.next() / 8);
			}

		}
		else{
			// With 160 samples or fewer, columns 0 to size-1 fill from the left and are made
			// visible.
			Iterator<Integer> it = statList.listIterator(0);
			Iterator<Integer> it2 = statListEvil.listIterator(0);
			for(int i = 0; i < statList.size(); i++){
				graphSprites[i].setyPos(720 - it.next() / 8);
				graphSpritesEvil[i].setyPos(720 - it2.next() / 8);
				graphSprites[i].setVisible(true);
				graphSpritesEvil[i].setVisible(true);
			}
		}

	}
	@Override
	public void verschwinde(){
		super.verschwinde();
		graph = null;
	}

	public LinkedList<Integer> getStatList() {
		return statList;
	}
	public LinkedList<Integer> getStatListEvil() {
		return statListEvil;
	}
}
