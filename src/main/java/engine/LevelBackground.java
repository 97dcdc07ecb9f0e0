/*
 * A clickable rectangle, tiled with the background sprite in 1024 by 1024 pieces, that starts the
 * endless mode for the level string it holds. It highlights while hovered, and a left click hands
 * its string to Level before restarting.
 */
package engine;

public class LevelBackground extends Rectangle{

	private String levelString;
	
	private SpriteTiling spriteTiling = new engine.SpriteTiling();

	public LevelBackground(int xPos, int yPos, int xSize, int ySize, String levelString){
		super(xPos, yPos, xSize, ySize);
		spriteTiling.createTiling(xPos, yPos, xSize, ySize, 1024, 1024, GrafikLib.SpriteName.background1);
		this.levelString = levelString;
	}

	public void doLogic(){
		super.doLogic();
		
		// Position and size are scaled so that the hit test matches the mouse's screen
		// coordinates.
		if(IOModule.mausOnThing((int)(this.xPos*Zeichenplatte.getScaleFactor()), (int)(this.yPos*Zeichenplatte.getScaleFactor()),
				(int)(this.xSize*Zeichenplatte.getScaleFactor()), (int)(this.ySize*Zeichenplatte.getScaleFactor()))){
			spriteTiling.setSpriteName(GrafikLib.SpriteName.background1Yellow);
			if(IOModule.isMouseKlicked(0)){ //links
				Level.levelToCreate = levelString;
				BigThread.neustart(Level.Levels.endlessMode);
			}
		} else {
			spriteTiling.setSpriteName(GrafikLib.SpriteName.background1);
		}
	}

	public String getLevelString() {
		return levelString;
	}

	public void setLevelString(String levelString) {
		this.levelString = levelString;
	}
	
	
	
}
