/*
 * Colored rectangle entity that adds itself to the shared static rectList when built and leaves it
 * in verschwinde, so rectList must be assigned before the first rectangle is created.
 */
package engine;

import java.util.ArrayList;

public class Rectangle extends Entity {

	public static ArrayList<Rectangle> rectList;

	public float r;
	public float g;
	public float b;

	public boolean inVisible;



	public Rectangle(int xPos, int yPos, int xSize, int ySize) {
		super(xPos, yPos, xSize, ySize );

		rectList.add(this);
	}

	public void verschwinde() {
		super.verschwinde();
		rectList.remove(this);
	}

	private boolean dynamic;

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean dynamic) {
		this.dynamic = dynamic;
	}

}
