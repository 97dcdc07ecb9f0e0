package engine;

import mdesl.graphics.Texture;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * Implementation of a conventional Sprite.
 *
 */
public class Sprite extends Object {

	protected int xPos;
	protected int yPos;
	protected int xPaintPos;
	protected int yPaintPos;
	protected int xSize;
	protected int ySize;
	protected int currentPic;
	protected GrafikLib.SpriteName imgName;
	private boolean visible = true;
	/**
	 * Row of the frame in the texture grid; no method of this class changes it from 0.
	 */
	int currentPicY = 0;

	/**
	 * Creates a new instance of the class Sprite.
	 * 
	 * @param xPos
	 *            indicates the x-coordinate.
	 * @param yPos
	 *            indicates the y-coordinate.
	 * @param xSize
	 *            indicates the size of the object in x-direction.
	 * @param ySize
	 *            indicates the size of the object in y-direction.
	 * @param imgName
	 *            represents the image that belongs to the object.
	 */
	public Sprite(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
		super();
		setXSize(xSize);
		setYSize(ySize);
		setxPos(xPos);
		setyPos(yPos);
		this.imgName = imgName;
		this.currentPic = 0;
		berechnePaintPos();
	}
	
	/*
	 * Same as the other constructor, but does not call berechnePaintPos()
	 */
	public Sprite(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName, int dooferHack) {
		// dooferHack is never read; it only selects this overload. xPaintPos and yPaintPos stay 0
		// until berechnePaintPos runs, for example through updateSpriteLists.
		super();
		setXSize(xSize);
		setYSize(ySize);
		setxPos(xPos);
		setyPos(yPos);
		this.imgName = imgName;
		this.currentPic = 0;
	}
	
	public void prepareRendering(){
		// Resets the colour to opaque white so a tint set by earlier drawing does not carry over.
		GL11.glColor4f(1.f, 1.f, 1.f, 1.f);
	}

	/**
	 * drawTexture1 draws the current frame of the texture scaled to the screen.
	 */
	public void drawTexture1(int x, int y, Texture texture) {
		// Sizes are truncated after scaling, so xSize 33 at factor 1.5 gives 49.
		int _xSize = (int) (this.xSize  * Zeichenplatte.getScaleFactor());
		int _ySize = (int) (this.ySize  * Zeichenplatte.getScaleFactor());
		// The source rectangle is column currentPic and row currentPicY of a grid whose cell size
		// GrafikLib gives per image. With a gap of 64, currentPic 2 and currentPicY 0, it reads
		// 128 to 192 across and 0 to 64 down.
		Zeichenplatte.batch.draw(texture, x, y, _xSize, _ySize, 0, 0, 0, this.currentPic * GrafikLib.textureGap[imgName.ordinal()] , currentPicY * GrafikLib.textureGapY[imgName.ordinal()], (this.currentPic + 1) * GrafikLib.textureGap[imgName.ordinal()], (currentPicY + 1) * GrafikLib.textureGapY[imgName.ordinal()]);
	}


	@Override
	public void doLogic(){
		super.doLogic();
		updateSpriteLists();
	}

	/**
	 * Is called by doLogic().
	 * Updates the drawingList.
	 */
	public void updateSpriteLists(){
		// A hidden sprite, or any frame where the window is not visible, skips both the paint
		// position update and the list entry, so it is not queued. The list is indexed by image
		// ordinal and gets this sprite again on every call.
		if (visible && Display.isVisible()){	
			berechnePaintPos();
			Zeichenplatte.spritesSpieler1[imgName.ordinal()].add(this);
		}
	}

	/**
	 * berechnePaintPos converts the position relative to the camera into scaled screen coordinates.
	 */
	public void berechnePaintPos() {
		// The camera offset is applied first, then the scale. xPos 300, a camera at 100 and factor
		// 1.5 give 300.
		setxPaintPos((int) ((xPos - Kamera.kamera1.xPos) * Zeichenplatte.getScaleFactor()));
		setyPaintPos((int) ((yPos - Kamera.kamera1.yPos) * Zeichenplatte.getScaleFactor()));
	}

	public int getxPos() {
		return xPos;
	}

	public void setxPos(int xPos) {
		this.xPos = xPos;
	}

	public int getyPos() {
		return yPos;
	}

	public void setyPos(int yPos) {
		this.yPos = yPos;
	}

	public int getXSize() {
		return this.xSize;
	}

	public void setXSize(int x) {
		this.xSize = x;
	}

	public int getYSize() {
		return this.ySize;
	}

	public void setYSize(int y) {
		this.ySize = y;
	}

	public int getCurrentPic() {
		return currentPic;
	}

	public void setCurrentPic(int currentPic) {
		this.currentPic = currentPic;
	}
	public void setImgName(GrafikLib.SpriteName name) {
		this.imgName = name;
	}


	public GrafikLib.SpriteName getImgName() {
		return imgName;
	}

	public int getxPaintPos() {
		return xPaintPos;
	}

	public void setxPaintPos(int xPaintPos) {
		this.xPaintPos = xPaintPos;
	}

	public int getyPaintPos() {
		return yPaintPos;
	}

	public void setyPaintPos(int yPaintPos) {
		this.yPaintPos = yPaintPos;
	}  

	/**
	 * isVisible checks if the Sprite is visible.
	 * 
	 * @return a boolean value corresponding to the visibility of the Sprite.
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * setVisible sets whether the Sprite is visible or not.
	 * 
	 * @param visible
	 *            represents the boolean value corresponding to the visibility
	 *            property.
	 * @return nothing.
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
