/*
 * A Cell that sets disgested to 1 in every constructor and refreshes its neighbours' pictures
 * after each growth step. On any tick where Level.sunEnergy is set and Help.random(220) returns
 * true, it charges by 1.
 */
package engine;

import engine.GrafikLib.SpriteName;

public class WallCell extends Cell {

	public WallCell(int xPos, int yPos, int xSize, int ySize, SpriteName imgName, float angle) {
		super(xPos, yPos, xSize, ySize, imgName, angle);
		disgested = 1;
	}

	public WallCell(int xPos, int yPos, int xSize, int ySize, SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
		disgested = 1;
	}

	public WallCell(int xPos, int yPos, int xSize, int ySize, SpriteName imgName, int pic) {
		super(xPos, yPos, xSize, ySize, imgName, pic);
		disgested = 1;
	}


	@Override
	public void growDirection(int xPos2, int yPos2, int xPosSearch, int yPosSearch, int xToGrow, int yToGrow,
			boolean multiGrow) {
		super.growDirection(xPos2, yPos2, xPosSearch, yPosSearch, xToGrow, yToGrow, multiGrow);
		// The refresh runs after the base growth has finished, so it sees the grown state.
		correctNeighbourPictures();
	}

	@Override
	protected void updatePicture() {
		super.updatePicture();
	}

	@Override
	public void doLogic() {
		super.doLogic();
		if (Level.sunEnergy && Help.random(220))
			charge(1);
	}

}
