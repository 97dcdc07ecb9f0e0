/*
 * Collects keyboard and mouse state through LWJGL once per frame and exposes it through static
 * getters, along with the key codes bound to each action. The constructor allocates the state
 * arrays, sets default bindings, opens game controllers and then publishes itself in iomodule.
 * doLogic must run each frame before the getters are read. It turns that frame's input into down
 * flags, clicked flags (pressed this frame) and released flags (let go this frame). All state is
 * static, so every instance shares it.
 */
package engine;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Controllers;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class IOModule {
	public static IOModule iomodule;

	//Spieler 1 Bewegung
	public static int up1;
	public static int down1;
	public static int left1;
	public static int right1;
	public static int attack1;
	
	//Spieler 2 Bewegung
	public static int up2;
	public static int down2;
	public static int left2;
	public static int right2;
	public static int attack2;
	
	public static int zoomPlus;
	public static int zoomMinus;
	
	public static int num1;
	public static int num2;
	public static int num3;
	public static int num4;
	public static int num5;
	public static int num6;
	
	public static int pickup1;
	public static int pickup2;
	
	public static int neustart;
	public static int editor;
	
	public static int escape;
	public static int ok;
	public static int menuedown1;
	public static int menuedown2;
	public static int menueup1;
	public static int menueup2;

	
	//für eigene Benutzung
	private static boolean[] keyDownArray;
	/**
	 * Indexed directly by LWJGL key code, so codes must stay below maxKeys (1000).
	 */
	private static boolean[] keyKlickedArray;
	private static boolean[] keyReleasedArray;
	private static boolean[] mouseDown;
	private static boolean[] mouseKlicked;
	private static boolean[] mouseReleased;
	private static int mouseX;
	private static int mouseY;
	private static int maxKeys;
	private static boolean wheelDown;
	private static boolean wheelUp;
	
	public IOModule(){
		maxKeys = 1000;
		// Only buttons 0 and 1 are tracked; checkMouse polls exactly these two.
		mouseDown = new boolean[2];
		mouseKlicked = new boolean[2];
		mouseReleased = new boolean[2];
		keyDownArray = new boolean[maxKeys];
		keyKlickedArray = new boolean[maxKeys];
		keyReleasedArray = new boolean[maxKeys];
		standartKeys();
		initializeController();
		iomodule = this;
	}
	
	/**
	 * Destroys and recreates the controller environment; a creation failure is only printed.
	 */
	public static void reInitializeController(){
		Controllers.destroy();
		try {
			Controllers.create();
		} catch (LWJGLException e) {
			e.printStackTrace();
		}
	}
	private void initializeController(){
		try{
			Controllers.create();
		} 
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
	
	public void doLogic(){
		
		checkKeys();
		checkMouse();

	}
	
	private void clearReleasedKeys(){
		for(int i = 0; i < maxKeys; i++){
			keyReleasedArray[i] = false;
		}
	}
	private void clearKlickedKeys(){
		for(int i = 0; i < maxKeys; i++){
			keyKlickedArray[i] = false;
		}
	}
	/**
	 * Forces every key to up, so the next press event for a held key counts as a click again.
	 */
	public static void clearDownKeys(){
		for(int i = 0; i < maxKeys; i++){
			keyDownArray[i] = false;
		}
	}
	
	/**
	 * loadSettings runs first, and any of the fields below that it set are then overwritten. The
	 * menu up and down keys reuse the arrow keys that also move player 2.
	 */
	private void standartKeys() {
		BigThread.loadSettings();
		
		//Sonstiges
		up2 = Keyboard.KEY_UP;
		down2 = Keyboard.KEY_DOWN;
		left2 = Keyboard.KEY_LEFT;
		right2 = Keyboard.KEY_RIGHT;
		
		zoomMinus = Keyboard.KEY_SUBTRACT;
		zoomPlus = Keyboard.KEY_ADD;
		
		num1 = Keyboard.KEY_1;
		num2 = Keyboard.KEY_2;
		num3 = Keyboard.KEY_3;
		num4 = Keyboard.KEY_4;
		num5 = Keyboard.KEY_5;
		num6 = Keyboard.KEY_6;
		
		neustart = Keyboard.KEY_N;
		editor = Keyboard.KEY_M;
		
		escape = Keyboard.KEY_ESCAPE;
		ok = Keyboard.KEY_RETURN;
		menuedown1 = Keyboard.KEY_DOWN;
		menuedown2 = Keyboard.KEY_RIGHT;
		menueup1 = Keyboard.KEY_UP;
		menueup2 = Keyboard.KEY_LEFT;
		

	}
	
	/**
	 * The previous frame's click and release flags are cleared before draining the event queue. A
	 * press counts as a click only if the key was up, so further press events while it is held do
	 * not click again.
	 */
	private void checkKeys(){
		clearReleasedKeys();
		clearKlickedKeys();
		while(Keyboard.next()){
			int key = Keyboard.getEventKey();
			if(Keyboard.getEventKeyState()){
				if(!keyDownArray[key]) keyKlickedArray[key] = true;
				keyDownArray[key] = true;
			} else{
				keyReleasedArray[key] = true;
				keyDownArray[key] = false;
			}
		}
	}
	
	private void checkMouse(){
		mouseX = Mouse.getX();
		// LWJGL measures mouse y from the bottom; subtracting it from the display height gives a
		// top-down y.
		mouseY = Display.getHeight() - Mouse.getY();
		//MouseWheel
		wheelDown = false;
		wheelUp = false;
		// getDWheel returns movement since its last call, so each frame sees only its own scroll.
		int mouseWheel = Mouse.getDWheel();
		if(mouseWheel < 0) wheelDown = true;
		if(mouseWheel > 0) wheelUp = true;
		
		for(int i = 0; i < 2; i++){
			mouseReleased[i] = false;
			// Polled rather than event-driven: a click is the frame the button goes down and a
			// release the frame it goes up. A press and release that both happen between two polls
			// are missed.
			if(!mouseDown[i] && Mouse.isButtonDown(i)) mouseKlicked[i] = true;
			else mouseKlicked[i] = false;
			if(Mouse.isButtonDown(i)) mouseDown[i] = true;
			else {
				if(mouseDown[i]) mouseReleased[i] = true;
				mouseDown[i] = false;
			}
		}
	}
	/**
	 * Returns the lowest key code clicked this frame, or -1 if none.
	 */
	public static int getKeyKlick(){
		for(int i = 0; i < maxKeys; i++){
			if(keyKlickedArray[i]) return i;
		}
		return -1;
	}
	public static boolean IsKeyDown(int key){
		return keyDownArray[key];
	}
	public static boolean IsKeyKlicked(int key){
		return keyKlickedArray[key];
	}
	public static boolean IsKeyReleased(int key){
		return keyReleasedArray[key];
	}
	public static boolean isMouseDown(int key){
		return mouseDown[key];
	}
	public static boolean isMouseReleased(int key){
		return mouseReleased[key];
	}
	public static boolean isMouseKlicked(int key){
		return mouseKlicked[key];
	}
	public static int getMouseX(){
		return mouseX;
	}
	public static int getMouseY(){
		return mouseY;
	}
	public static boolean isWheelDown(){
		return wheelDown;
	}
	public static boolean isWheelUp(){
		return wheelUp;
	}
	/**
	 * Bounds are inclusive on both sides: xPos 100 with xSize 50 matches mouse x 100 through 150.
	 */
	public static boolean mausOnThing(int xPos, int yPos, int xSize, int ySize){
		if(xPos <= mouseX && xPos + xSize >= mouseX && yPos <= mouseY && yPos + ySize >= mouseY) return true;
		else return false;
	}
}
