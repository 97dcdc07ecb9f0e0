/*
 * Colored rectangle entity kept in its own static rectListFix: the constructor adds each instance
 * and verschwinde removes it, so rectListFix must exist before any instance is constructed.
 */
package engine;

import java.util.ArrayList;

public class RectangleFix extends Entity {

	public static ArrayList<RectangleFix> rectListFix;

	public float r;
	public float g;
	public float b;

	public boolean inVisible;

	public RectangleFix(int xPos, int yPos, int xSize, int ySize) {
		super(xPos, yPos, xSize, ySize );

		rectListFix.add(this);

	}

	public void verschwinde() {
		super.verschwinde();
		rectListFix.remove(this);
	}

	private boolean dynamic;

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean dynamic) {
		this.dynamic = dynamic;
	}

}
