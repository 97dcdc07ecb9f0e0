/*
 * Holds the view rectangle's top-left world position and size, with one static camera in kamera1
 * that the static methods move and zoom. The constructor and doLogic copy the screen resolution
 * from BigThread. zoomIn only records a request in zoom, while zoomIn2 applies a scale change and
 * shifts the view. Movement is clamped to the level's cage area.
 */
package engine;

public class Kamera extends Object {
	
	public int xPos;
	public int yPos;
	public int width;
	public int height;
	public int xRad;
	public int yRad;
	
	public static Kamera kamera1;
	public static float zoom;
	
	public Kamera(){
		super();
		updateKamera();
		width = BigThread.xRes;
		height = BigThread.yRes;
		xRad = width / 2;
		yRad = height / 2;
		xPos = 0;
		yPos = 0;
	}
	
	@Override
	public void doLogic(){
		super.doLogic();
		updateKamera();
		width = BigThread.xRes;
		height = BigThread.yRes;
		xRad = width / 2;
		yRad = height / 2;
	}
	public static void zoomIn(float percent){
		zoom = percent;
	}
	/**
	 * Keeps the world point under the mouse fixed while scaling. It converts the mouse to world
	 * coordinates before and after the scale change and shifts the camera by the difference.
	 * Example: scale 1, mouse x 400 and camera 0 give 400. A percent of 0.25 makes the scale 1.25,
	 * and 400/1.25 = 320, so the camera moves 80 and 320+80 is 400 again.
	 */
	public static void zoomIn2(float percent){
		int xOld = (int) (IOModule.getMouseX() / Zeichenplatte.getScaleFactor()) + kamera1.getxPos();
		int yOld = (int) (IOModule.getMouseY() / Zeichenplatte.getScaleFactor() + kamera1.getyPos());
		Zeichenplatte.setScaleFactor(Zeichenplatte.getScaleFactor() + Zeichenplatte.getScaleFactor() * percent);
		int xNew = (int) (IOModule.getMouseX() / Zeichenplatte.getScaleFactor()) + kamera1.getxPos();
		int yNew = (int) (IOModule.getMouseY() / Zeichenplatte.getScaleFactor() + kamera1.getyPos());
		
		moveSceenX(xOld - xNew);
		moveSceenY(yOld - yNew);
		
		zoom = 0;
	}
	/**
	 * Clamps the top edge at yPosCage-20 and the bottom of the visible height (yRes divided by
	 * scale) at 1800+yPosCage+20; Math.max keeps the clamped position non-negative.
	 */
	public static void moveSceenY(int yMovement){
		if(kamera1.yPos + yMovement < Level.yPosCage - 20) kamera1.yPos = Level.yPosCage - 20;
		else if(kamera1.yPos + BigThread.yRes / Zeichenplatte.getScaleFactor() + yMovement > 1800 + Level.yPosCage + 20) 
			kamera1.yPos = (int)Math.max(1800 + Level.yPosCage + 20 - BigThread.yRes / Zeichenplatte.getScaleFactor(), 0);
		else kamera1.yPos += yMovement;
	}
	/**
	 * Clamps the left edge at 0 and the right edge of the visible width at 3000+xPosCage plus 200
	 * screen pixels converted to world units.
	 */
	public static void moveSceenX(int xMovement){
		if(kamera1.xPos + xMovement < 0) kamera1.xPos = 0;
		else if(kamera1.xPos + BigThread.xRes / Zeichenplatte.getScaleFactor() + xMovement > 3000 + Level.xPosCage + 200 / Zeichenplatte.getScaleFactor()) 
			kamera1.xPos = (int)Math.max(3000 + Level.xPosCage + 200 / Zeichenplatte.getScaleFactor() - BigThread.xRes / Zeichenplatte.getScaleFactor(), 0);
		else kamera1.xPos += xMovement;
	}
	public static void initializeScreen(int xRes, int yRes){
		kamera1 = new Kamera();
	}
	
	public void updateKamera(){
		
	}

	public int getxPos() {
		return xPos;
	}

	public int getyPos() {
		return yPos;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
