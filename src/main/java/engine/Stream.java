/*
 * A sprite that stays hidden for a countdown of ticks, then shows itself, moves by its speed each
 * tick and shrinks until it removes itself; drawing squeezes the texture by the shrink factor
 * along one axis.
 */
package engine;

import engine.GrafikLib.SpriteName;
import mdesl.graphics.Texture;

public class Stream extends Sprite {
	private float shrink = 1;
	private int xSpeed, ySpeed;
	private int timeToCreation;

	public Stream(int xPos, int yPos, int xSize, int ySize, SpriteName imgName, int timeToCreation) {
		super(xPos, yPos, xSize, ySize, imgName);
		this.timeToCreation = timeToCreation;
		setVisible(false);
	}

	@Override
	public void doLogic() {
		super.doLogic();
		// With timeToCreation 0 the first tick only counts down to -1, and the sprite appears on
		// the second tick.
		if (timeToCreation < 0) {
			setVisible(true);
			// Starting from 1, about 30 steps of 0.017 bring shrink below 0.5, which ends the
			// stream.
			shrink -= 0.017;
			if (shrink < 0.5)
				verschwinde();
			accelerate();
		} else
			timeToCreation--;
	}

	private void accelerate() {
		xPos += xSpeed;
		yPos += ySpeed;
	}

	@Override
	public void drawTexture1(int x, int y, Texture texture) {
		int width = (int) (texture.getWidth() * Zeichenplatte.getScaleFactor());
		int height = (int) (texture.getHeight() * Zeichenplatte.getScaleFactor());
		// The stream image narrows while its edge at x + width stays put: width 64 at shrink 0.75
		// draws 48 wide from x + 16. Other images shorten in height instead, keeping the edge at y
		// + height.
		if (imgName == SpriteName.stream)
			Zeichenplatte.batch.draw(texture, x + (width - width * shrink), y, width * shrink, height);
		else
			Zeichenplatte.batch.draw(texture, x, y + height - height * shrink, width, height * shrink);
	}

	public int getxSpeed() {
		return xSpeed;
	}

	public void setxSpeed(int xSpeed) {
		this.xSpeed = xSpeed;
	}

	public int getySpeed() {
		return ySpeed;
	}

	public void setySpeed(int ySpeed) {
		this.ySpeed = ySpeed;
	}
}
