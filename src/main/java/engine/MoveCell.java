/*
 * A cell that, on frames where Help.random(3) is true, pushes its body with a fixed-size impulse.
 * The direction is the body angle plus an offset picked from currentPic. Each push also emits a
 * bubble particle behind the cell, moving against the push and counted for the music. Frames 4 to
 * 7 are the charged copies of frames 0 to 3 and give the same direction.
 */
package engine;

import org.jbox2d.common.Vec2;

public class MoveCell extends Cell {
	/**
	 * Die Bewegungszelle stößt den Organismus zufällig in Richtung ihrer
	 * Orientierung an und erzeugt dabei Blasen.
	 */
	public MoveCell(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
	}

	public MoveCell(int xPos, int yPos, int xSize, int ySize,
			GrafikLib.SpriteName imgName, int pic) {
		super(xPos, yPos, xSize, ySize, imgName, pic);
	}

	public MoveCell(int xPos, int yPos, int xSize, int ySize,
			GrafikLib.SpriteName imgName, float angle) {
		super(xPos, yPos, xSize, ySize, imgName, angle);
	}

	/**
	 * Moves a frame from 0-3 into the charged range 4-7; repeated calls have no further effect,
	 * and chargePictureBack undoes it.
	 */
	protected void chargePicture() {
		if (currentPic < 4) {
			currentPic += 4;
		}
	}

	protected void chargePictureBack() {
		if (currentPic > 3) {
			currentPic -= 4;
		}
	}

	public void doLogic() {
		if (Help.random(3)) {
			float angle = 0;
			// Frames 3 and 7 keep offset 0; for example frame 1 with body angle 0 gives xAcc -0.35
			// and yAcc about 0.
			switch (currentPic) {
			case 0: {
				angle = (float) (Math.PI / 2);
				break;
			}
			case 1: {
				angle = (float) Math.PI;
				break;
			}
			case 2: {
				angle = (float) -(Math.PI / 2);
				break;
			}
			case 3: {
				break;
			}
			case 4: {
				angle = (float) (Math.PI / 2);
				break;
			}
			case 5: {
				angle = (float) Math.PI;
				break;
			}
			case 6: {
				angle = (float) -(Math.PI / 2);
				break;
			}
			case 7: {
				break;
			}
			}

			float xAcc = 0.35f * (float) (Math.cos(body.getAngle() + angle));
			float yAcc = 0.35f * (float) (Math.sin(body.getAngle() + angle));
			body.applyLinearImpulse(new Vec2(xAcc, yAcc),
					body.getWorldCenter());

			GrafikLib.SpriteName spriteName;
			// Evil and normal organisms use different bubble sprites and separate counters.
			if (organism.isEvil()) {
				spriteName = GrafikLib.SpriteName.bubbleEvil;
				MusicGeneration.bubbleCountEvil++;
			} else {
				spriteName = GrafikLib.SpriteName.bubble;
				MusicGeneration.bubbleCount++;
			}
			// The 5x5 bubble starts 16 pixels behind the cell centre, opposite the push, shifted
			// by 2 to centre it.
			Particle bubble = new Particle((int) (body.getWorldCenter().x
					* BodySprite.scale - 16 * (Math.cos(body.getAngle() + angle)))
					- 2,
					(int) (body.getWorldCenter().y * BodySprite.scale - 16
							* (Math.sin(body.getAngle() + angle)) - 2),
					5, 5, spriteName);
			int rand = Help.random(0, 4);
			// The bubble speed is the reversed impulse times 6 plus rand, added to the body
			// velocity and truncated to int. With xAcc -0.35, rand 0 and no velocity this is (int)
			// 2.1 = 2.
			bubble.xSpeed = (int) (((6 + rand) * -xAcc) + body.getLinearVelocity().x);
			bubble.ySpeed = (int) (((6 + rand) * -yAcc) + body.getLinearVelocity().y);
		}
		super.doLogic();
	}
}
