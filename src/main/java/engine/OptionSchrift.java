/*
 * Text label of one option row that also stores the OptionState Option switches on to decide what
 * its arrows change. It is built either from a plain string, such as a resolution, or from a
 * translated Sprachen.Satz.
 */
package engine;

import mdesl.graphics.Color;

public class OptionSchrift extends Schrift {

	private OptionState state;
	
	public OptionSchrift(int xPos, int yPos, String name, Color color,
			OptionState state) {
		super(xPos, yPos, name, color);
		this.state = state;
	}
	
	public OptionSchrift(int xPos, int yPos, Sprachen.Satz satz, Color color,
			OptionState state) {
		super(xPos, yPos, satz, color);
		this.state = state;
	}

	public OptionState getState() {
		return state;
	}

	public void setState(OptionState state) {
		this.state = state;
	}

	
	
	public enum OptionState {
		
		fullscreenOn,fullscreenOff,resolution,vSyncOn,vSyncOff,
		
		german,english,soundOff,soundOn,musicOn,musicOff,
		
		fps20,fps30,fps60,fpsUnlimited
		
	}
	
}
