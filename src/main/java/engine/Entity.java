package engine;

/**
 * Base of everything that has a place and a size on the screen but no sprite of its own: texts,
 * rectangles, text fields and the rows of the settings dialog.
 */
public class Entity extends Object {

	protected int xPos;
	protected int yPos;
	protected int xSize;
	protected int ySize;

	public Entity(int xPos, int yPos, int xSize, int ySize) {
		super();
		this.xPos = xPos;
		this.yPos = yPos;
		this.xSize = xSize;
		this.ySize = ySize;
	}

	public int getxPos() {
		return xPos;
	}

	public void setxPos(int xPos) {
		this.xPos = xPos;
	}

	public int getyPos() {
		return yPos;
	}

	public void setyPos(int yPos) {
		this.yPos = yPos;
	}

	public int getXSize() {
		return xSize;
	}

	public int getYSize() {
		return ySize;
	}
}
