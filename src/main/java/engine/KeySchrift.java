/*
 * A menu entry that rebinds one player 1 control. Activating it arms waitForIO. The next doLogic
 * that sees a clicked key shows that key's name in the second text slot and stores its code in the
 * IOModule field chosen by aktion.
 */
package engine;

import mdesl.graphics.Color;

import org.lwjgl.input.Keyboard;

public class KeySchrift extends MultiSchriftzug {
	
	private boolean waitForIO;

	public KeySchrift(int xPos, int yPos, int anzahl, Schriftzug.SchriftAktion aktion) {
		super(xPos, yPos, anzahl, aktion);
		colorArray[0] = Color.GRAY;
		colorArray[1] = Color.GRAY;
	}
	@Override
	public void makeAction(){
		waitForIO = true;
		MusicGeneration.menuKlick = 1;
	}
	@Override
	public void doLogic(){
		super.doLogic();
		// getKeyKlick returns -1 until a key is clicked, so the wait can last across many frames.
		if(waitForIO && (nameArray[0] != "")){
			int key = IOModule.getKeyKlick();
			if(key != -1){
				waitForIO = false;
				this.createName(Keyboard.getKeyName(key), 1);
				switch(aktion){
					case up:
						IOModule.up1 = key;
						break;
					case down:
						IOModule.down1 = key;
						break;
					case left:
						IOModule.left1 = key;
						break;
					case right:
						IOModule.right1 = key;
						break;
					case skill:
						IOModule.attack1 = key;
						break;
					case pickup:
						IOModule.pickup1 = key;
						break;
					default:
						break;
				}
			}
		}
	}

}
