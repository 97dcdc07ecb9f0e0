package engine;

import org.lwjgl.input.Keyboard;

public class MagicMouse extends Sprite{
	
	private int currentCell = 0;
	
	/**
	 * Dient als Cursor auf dem Menu
	 */
	public MagicMouse(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
	
	}

	public void doAktion(){
		
	}
	@Override
	public void doLogic(){
		super.doLogic();
		positioning();
		wheel();
		
	}
	private void positioning(){
		
		// Divided by the scale factor so the cursor is in unscaled game coordinates.
		this.setxPos((int)(IOModule.getMouseX()/Zeichenplatte.getScaleFactor()));
		this.setyPos((int)(IOModule.getMouseY()/Zeichenplatte.getScaleFactor()));

	}
	
	/**
	 * Q and W act like the wheel. Each step is 10%, but near a limit the relative step is
	 * cut to the remaining distance: at 2.4, zooming in uses (2.5 - 2.4) / 2.4, about 0.042.
	 */
	private void wheel(){
		
		//rauszoomen, aber nicht unter Level.zoom
		if (IOModule.isWheelDown()|| IOModule.IsKeyDown(Keyboard.KEY_Q))
			if (Zeichenplatte.getScaleFactor() - (Zeichenplatte.getScaleFactor() * 0.1f) > Level.zoom)
				Kamera.zoomIn(-0.1f);
			else
				Kamera.zoomIn(((Level.zoom - Zeichenplatte.getScaleFactor()) / Zeichenplatte.getScaleFactor()));
		//reinzoomen, höchstens bis 2.5
		if (IOModule.isWheelUp() || IOModule.IsKeyDown(Keyboard.KEY_W))
			if (Zeichenplatte.getScaleFactor() + (Zeichenplatte.getScaleFactor() * 0.1f) < 2.5f)
				Kamera.zoomIn(0.1f);
			else
				Kamera.zoomIn(((2.5f - Zeichenplatte.getScaleFactor()) / Zeichenplatte.getScaleFactor()));
			
			
	}
}
