/*
 * Segmented text that reacts to the mouse. Each doLogic tests the mouse against the box xPos,
 * yPos, xSize, ySize. On entry it calls makeAllSmall and makeBig, and while big it draws with
 * font2. A click while big runs makeAction, followed by a cooldown. createName keeps xSize as the
 * sum of the segment widths and ySize as the line height, so the hover box depends on names being
 * set through it.
 */
package engine;

import mdesl.graphics.text.BitmapFont;

public class MultiSchriftzug extends MultiSchrift {
	/**
	 * Eine anklickbare MultiSchrift, die unter der Maus mit einer zweiten
	 * Schrift gezeichnet wird.
	 */

	private boolean isBig;
	public Schriftzug.SchriftAktion aktion;
	private BitmapFont font2;
	private int delay;
	private boolean mousewasHere;
	
	
	public MultiSchriftzug(int xPos, int yPos, int anzahl, Schriftzug.SchriftAktion aktion) {
		super(xPos, yPos, anzahl);
		this.aktion = aktion;


	}

	@Override
	public void drawSprite() {
		// font2 must be set with setFont2 before the first hover, since it is used for both
		// measuring and drawing while isBig.
		for (int i = 0; i < anzahl; i++) {
			int x = xPos;
			Zeichenplatte.batch.setColor(colorArray[i]);
			if (!isBig){
				for (int j = 0; j < i; j++) {
					x += ownFont.getWidth(nameArray[j]);
				}
				ownFont.drawText(Zeichenplatte.batch,nameArray[i], x, yPos);
			}else{
				for (int j = 0; j < i; j++) {
					x += font2.getWidth(nameArray[j]);
				}
				font2.drawText(Zeichenplatte.batch,nameArray[i], x, yPos);
			}
		}
	}
	
	@Override
	public void doLogic() {
		super.doLogic();
		detectMouse();
	}

	private void detectMouse() {
		// mousewasHere makes growing and shrinking happen only on entering and leaving, not every
		// frame.
		if (IOModule.mausOnThing(getxPos(), getyPos(), getXSize(), getYSize())) {
			if (!isBig&&!mousewasHere) {
				makeAllSmall();
				makeBig();
			}
			mousewasHere = true;
		} else {
			if (isBig&&mousewasHere) {
				makeSmall();
			}
			mousewasHere = false;
		}
		// After an action, delay is set to 11 and decremented the same frame, so clicks in the
		// next 10 frames are ignored.
		if (IOModule.isMouseKlicked(0) && isBig && delay ==0) {
			makeAction();
			delay  = 11;
		}
		if(delay >0){
			delay--;
		}
	}

	/**
	 * menuHover is raised only on the change from small to big.
	 */
	public void makeBig(){
		if (!isBig) {
			isBig = true;
			MusicGeneration.menuHover = 1;
		}
	}
	public void makeSmall(){
		if (isBig) {
			isBig = false;
		}
	}

	public void makeAction() {
		switch (aktion) {
		default:
			return;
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
	 * The old segment width is subtracted and the new one added; "ab" (20) replaced by "abc" (30)
	 * turns xSize 50 into 60. Widths use ownFont even when font2 is drawn.
	 */
	public void createName(String name, int i) {
		xSize -= ownFont.getWidth(nameArray[i]);
		nameArray[i] = name;
		xSize += ownFont.getWidth(name);
	    ySize =  ownFont.getLineHeight();
	}



	public BitmapFont getFont2() {
		return font2;
	}

	public void setFont2(BitmapFont font2) {
		this.font2 = font2;
	}


	public int getyPos() {
		return yPos;
	}


	public void setyPos(int yPos) {
		this.yPos = yPos;
	}





	public int getxPos() {
		return xPos;
	}


	public boolean isBig() {
		return isBig;
	}

	public void setxPos(int xPos) {
		this.xPos = xPos;
	}
	

}
