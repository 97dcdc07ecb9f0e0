/*
 * Draws a line of text split into anzahl segments, each with its own colour. Segment i starts at
 * xPos plus the widths of segments 0 to i-1.
 */
package engine;

import mdesl.graphics.Color;

public class MultiSchrift extends Schrift {
	/**
	 * Eine Schrift aus mehreren nebeneinander gezeichneten Teilstrings.
	 */
	protected Color[] colorArray;
	protected String[] nameArray;
	protected int anzahl;

	/**
	 * Every segment starts as an empty black string; indices passed to createName and createColor
	 * must lie in 0 to anzahl-1.
	 */
	public MultiSchrift(int xPos, int yPos, int anzahl) {
		super(xPos, yPos, "", Color.BLACK);
		this.anzahl = anzahl;
		colorArray = new Color[anzahl];
		nameArray = new String[anzahl];
		for (int i = 0; i < anzahl; i++) {
			colorArray[i] = Color.BLACK;
			nameArray[i] = "";
		}
	}

	public void drawSprite() {
		for (int i = 0; i < anzahl; i++) {
			int x = xPos;
			// Widths are re-measured each draw; with earlier segments 40 and 25 wide, segment 2
			// starts at xPos+65.
			for (int j = 0; j < i; j++) {
				x += ownFont.getWidth(nameArray[j]);
			}
			Zeichenplatte.batch.setColor(colorArray[i]);
			ownFont.drawText(Zeichenplatte.batch,nameArray[i], x, yPos);
		}
	}

	public void clearSchrift() {
		super.clearSchrift();
		for (int i = 0; i < anzahl; i++) {
			nameArray[i] = "";
			xSize = 0;
		}
	}

	/**
	 * Weist dem i._ten string den namen zu.
	 * 
	 * @param name
	 * @param i
	 */
	public void createName(String name, int i) {
		// This version leaves xSize unchanged.
		nameArray[i] = name;
	}



	public void createColor(Color color, int i) {
		colorArray[i] = color;
	}

}
