package engine;

import java.util.ArrayList;

/**
 * Repräsentiert ein Achievement.
 */
public class Achievement extends FixSprite {
	
	private String description;
	public static ArrayList <Achievement> achievList;
	
	/**
	 * Erzeugt ein Achievement an der entsprechenden Stelle mit der Beschreibung und dem entsprechenden Bild.
	 */
	public Achievement (int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName, String description) {
		super (xPos, yPos, xSize, ySize, imgName);
		this.description = description;
		// achievList must already exist before any Achievement is built; main creates it.
		achievList.add(this);
	}
	
	/**
	 * Bringt alle Achievements zum verschwinden
	 */
	public static void eraseAchievements () {
		// Iterates over a copy, because removing from achievList while iterating it would throw
		// ConcurrentModificationException.
		ArrayList<Achievement> temp = (ArrayList<Achievement>) achievList.clone();
		for (Achievement a : temp) {
			achievList.remove(a);
			a.verschwinde();
		}
	}
	
	public static boolean[] unLockList;
	
	/**
	 * Schaltet das Achievement mit der Id frei
	 * @param i Id des Achievements
	 */
	public static void unlockAchievement (int i) {
		// i must be below the array length (4 as created in main). Settings are saved at once.
		unLockList [i] = true;
		BigThread.saveSettings();
	}
	
	public static void createAchievement (int xPos, int yPos, GrafikLib.SpriteName imgName, String desc){
		
	}
	
	public void doLogic() {
		super.doLogic();
	}
}
