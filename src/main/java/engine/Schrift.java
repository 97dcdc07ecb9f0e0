/*
 * Text entities drawn with a bitmap font, plus static menu logic that lets keyboard input move a
 * highlight among clickable text entries and trigger the highlighted one. Every instance joins the
 * static schriftList when built and leaves it in verschwinde, so schriftList and normalFont must
 * be set before any text is created. Width and height come from measuring the current text with
 * the entity's font, and the centering helpers rely on that measured width.
 */
package engine;

import java.util.ArrayList;

import mdesl.graphics.Color;
import mdesl.graphics.text.BitmapFont;

public class Schrift extends Entity {

	protected String name;
	protected Sprachen.Satz satz;

	public static ArrayList<Schrift> schriftList;

	public static BitmapFont normalFont;
	public static BitmapFont bigFont;

	protected BitmapFont ownFont;
	protected Color color;

	/**
	 * Name is assigned before setFont because setFont measures name to fill xSize and ySize.
	 */
	public Schrift(int xPos, int yPos, String name, Color color) {
		super(xPos, yPos, 0, 0);
		this.name = name;
		setFont(Schrift.normalFont);

		schriftList.add(this);
		this.color = color;
	}

	/**
	 * Keeps the sentence key in satz and its resolved text in name.
	 */
	public Schrift(int xPos, int yPos, Sprachen.Satz satz, Color color) {
		super(xPos, yPos, 0, 0);
		this.satz = satz;
		this.name = Sprachen.getSatz(satz);
		setFont(Schrift.normalFont);

		schriftList.add(this);
		this.color = color;
	}

	/**
	 * Walks the engine's linked object list from headObject and runs doLogic only on text
	 * entities.
	 */
	public static void doSchriftLogic() {

		Object temp = headObject;

		while (temp != null) {
			// The next link is read before doLogic so the walk can go on even if the current entry
			// removes itself during its logic.
			tempObject = temp.getNextObject();
			if (temp instanceof Schrift) {
				temp.doLogic();
			}
			temp = tempObject;
		}

	}

	/**
	 * Works on a fresh list of selectable entries, in schriftList order, so actions that create or
	 * remove texts can change schriftList without disturbing the loops below; only entries with
	 * positive measured width take part.
	 */
	public static void keyBoardAction() {
		ArrayList<Schrift> schriftzugList = new ArrayList<>();

		for (Schrift schr : schriftList)
			if ((schr instanceof Schriftzug || schr instanceof MultiSchriftzug) && schr.xSize > 0) {
				schriftzugList.add(schr);
			}


		if (!schriftzugList.isEmpty()) {

			if (IOModule.IsKeyKlicked(IOModule.left1) || IOModule.IsKeyKlicked(IOModule.up1)
					|| IOModule.IsKeyKlicked(IOModule.menueup1) || IOModule.IsKeyKlicked(IOModule.menueup2)) {
				makeLastBig(schriftzugList);

			}

			if (IOModule.IsKeyKlicked(IOModule.right1) || IOModule.IsKeyKlicked(IOModule.down1)
					|| IOModule.IsKeyKlicked(IOModule.menuedown1) || IOModule.IsKeyKlicked(IOModule.menuedown2)) {
				makeNextBig(schriftzugList);
			}

			if (IOModule.IsKeyKlicked(IOModule.ok)) {
				for (Schrift schr : schriftzugList) {
					if (schr instanceof Schriftzug)
						if (((Schriftzug) schr).isBig())
							((Schriftzug) schr).makeAction();
					if (schr instanceof MultiSchriftzug)
						if (((MultiSchriftzug) schr).isBig())
							((MultiSchriftzug) schr).makeAction();
				}

			}
		}
	}

	/**
	 * Moves the highlight one step back with wrap-around: the default is the last entry, and a
	 * highlighted entry at i is cleared and hands over to i-1. With three entries highlighted at
	 * index 0, index 2 becomes highlighted; with none highlighted, the last entry is chosen.
	 */
	public static void makeLastBig(ArrayList<Schrift> schriftzugList) {
		Schrift newBig = schriftzugList.get(schriftzugList.size() - 1);
		for (int i = 0; i < schriftzugList.size(); i++) {
			Schrift schr = schriftzugList.get(i);
			if (schr instanceof Schriftzug)
				if (((Schriftzug) schr).isBig()) {
					((Schriftzug) schr).makeSmall();

					if (i != 0)
						newBig = schriftzugList.get(i - 1);
				}
			if (schr instanceof MultiSchriftzug)
				if (((MultiSchriftzug) schr).isBig()) {
					((MultiSchriftzug) schr).makeSmall();

					if (i != 0)
						newBig = schriftzugList.get(i - 1);
				}
		}

		if (newBig instanceof Schriftzug)
			((Schriftzug) newBig).makeBig();
		if (newBig instanceof MultiSchriftzug)
			((MultiSchriftzug) newBig).makeBig();
	}


	/**
	 * Moves the highlight one step forward: the default is the first entry, and a highlighted
	 * entry at i is cleared and hands over to i+1 unless it is the last. With three entries
	 * highlighted at index 2, index 0 becomes highlighted.
	 */
	public static void makeNextBig(ArrayList<Schrift> schriftzugList) {
		Schrift newBig = schriftzugList.get(0);
		for (int i = 0; i < schriftzugList.size(); i++) {
			Schrift schr = schriftzugList.get(i);
			if (schr instanceof Schriftzug)
				if (((Schriftzug) schr).isBig()) {
					((Schriftzug) schr).makeSmall();

					if (i < schriftzugList.size() - 1)
						newBig = schriftzugList.get(i + 1);
				}
			if (schr instanceof MultiSchriftzug)
				if (((MultiSchriftzug) schr).isBig()) {
					((MultiSchriftzug) schr).makeSmall();

					if (i < schriftzugList.size() - 1)
						newBig = schriftzugList.get(i + 1);
				}
		}

		if (newBig instanceof Schriftzug)
			((Schriftzug) newBig).makeBig();
		if (newBig instanceof MultiSchriftzug)
			((MultiSchriftzug) newBig).makeBig();
	}

	/**
	 * Clears the highlight on every selectable entry in schriftList, as done before the mouse
	 * highlights a new one.
	 */
	public static void makeAllSmall() {
		for (Schrift schr : schriftList) {
			if (schr instanceof Schriftzug)
				((Schriftzug) schr).makeSmall();
			if (schr instanceof MultiSchriftzug)
				((MultiSchriftzug) schr).makeSmall();
		}

	}

	/**
	 * Shifts the left edge by half the change in width so the text stays centered where it was; an
	 * old width of 100 and a new width of 60 move it 20 to the right.
	 */
	public void centering(int oldWidth) {
		setxPos(xPos + (oldWidth - xSize) / 2);
	}

	/**
	 * Centers horizontally on the screen: with xRes 800 and width 100 the left edge becomes 350.
	 */
	public void centerOnMiddle() {
		setxPos(BigThread.xRes / 2 - getXSize() / 2);
	}

	public void drawSprite() {

		ownFont.drawText(Zeichenplatte.batch, this.name, xPos, yPos);

	}

	/**
	 * Blanks every text through setName, so each size is measured again.
	 */
	public static void clearSchrifts() {
		for (Schrift sch : schriftList)
			sch.clearSchrift();
	}

	public void verschwinde() {
		super.verschwinde();
		schriftList.remove(this);

	}

	public void clearSchrift() {
		setName("");
	}

	public static Schrift createSchrift(int xPos, int yPos, String name, Color color) {
		return new Schrift(xPos, yPos, name, color);
	}

	public String getName() {
		return name;
	}

	/**
	 * Measures width and height again with the current font, so ownFont must be set before the
	 * first call.
	 */
	public void setName(String name) {
		this.name = name;
		this.xSize = ownFont.getWidth(name);
		this.ySize = ownFont.getLineHeight();

	}

	public BitmapFont getFont() {
		return ownFont;
	}

	/**
	 * Sizes are measured from the current name, which is why the constructors assign name before
	 * calling this.
	 */
	public void setFont(BitmapFont font) {
		this.ownFont = font;


		xSize = font.getWidth(name);
		ySize = font.getLineHeight();


	}

	public Sprachen.Satz getSatz() {
		return satz;
	}

	/**
	 * Only name changes here; xSize and ySize keep the old measurement until setName or setFont
	 * runs.
	 */
	public void setSatz(Sprachen.Satz satz) {
		this.satz = satz;
		this.name = Sprachen.getSatz(satz);
	}

}
