/*
 * Moves by its speed each logic call. From its 17th call it advances the animation frame each
 * call, and it removes itself when the frame reaches iPics-1 or when it is left of x 50 or above y
 * 50.
 */
package engine;

import engine.GrafikLib.SpriteName;

public class Particle extends Sprite {
	protected int lifeTime;
	protected int maxLifeTime = 20;
	protected int iPics = 5;
	protected int xSpeed;
	protected int ySpeed;

	public Particle(int xPos, int yPos, int xSize, int ySize, SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
	}

	@Override
	public void doLogic() {
		super.doLogic();
		doAnimation();
		berechneVerschwinden();
		accelerate();
	}

	private void accelerate() {
		xPos += xSpeed;
		yPos += ySpeed;
	}

	public void berechneVerschwinden() {
		lifeTime++;
		if (xPos < 50 || yPos < 50) {
			verschwinde();
		}
	}

	public void doAnimation() {
		if (lifeTime > 15) {
			currentPic++;
			if (currentPic == iPics - 1) {
				verschwinde();
			}
		}
	}

	public int getMaxLifeTime() {
		return maxLifeTime;
	}

	public void setMaxLifeTime(int maxLifeTime) {
		this.maxLifeTime = maxLifeTime;
	}

}
