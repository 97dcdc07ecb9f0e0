/*
 * Sprite variant that carries a rotation and its own scale factor, and draws one frame of a sprite
 * sheet through the shared batch.
 */
package engine;

import mdesl.graphics.Texture;

import org.jbox2d.common.Rot;

public class RotatingSprite extends Sprite{

	protected Rot rotation;
	protected float scale = 1;

	public RotatingSprite(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
	}

	/**
	 * Drawn size is xSize or ySize times the global scale factor times scale; the source region is
	 * frame cell (currentPic, currentPicY), so with a column gap g frame 2 spans 2g to 3g
	 * horizontally.
	 */
	public void drawTexture1(int x, int y, Texture texture) {
		float width = xSize*Zeichenplatte.getScaleFactor()*scale;
		float height = ySize*Zeichenplatte.getScaleFactor()*scale;
		Zeichenplatte.batch.draw(texture, x, y, width, height, 0, 0, 0,  currentPic * GrafikLib.textureGap[imgName.ordinal()], currentPicY
				* GrafikLib.textureGapY[imgName.ordinal()], (currentPic + 1) *  GrafikLib.textureGap[imgName.ordinal()], (currentPicY + 1)
				* GrafikLib.textureGapY[imgName.ordinal()] );
	}

	public void setRotation(Rot rotation){
		this.rotation = rotation;
	}



}
