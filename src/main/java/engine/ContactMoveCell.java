/*
 * A propulsion cell that fires whenever any contact touches it. Each touch sets activation to 7.
 * On each tick while activation is above zero, moving pushes the body in the direction selected by
 * its picture and spawns a bubble particle pointing the opposite way. doLogic runs moving before
 * the shared Cell logic.
 */
package engine;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.contacts.ContactEdge;

public class ContactMoveCell extends Cell {
	private int activation;

	public ContactMoveCell(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
		// Sets this cell's disgested count (read and decremented through get/setDisgested when a
		// DigestCell digests it) to 15.
		disgested = 15;
	}

	public ContactMoveCell(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName,
			int pic) {
		super(xPos, yPos, xSize, ySize, imgName, pic);
		disgested = 15;
	}

	public ContactMoveCell(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName,
			float angle) {
		super(xPos, yPos, xSize, ySize, imgName, angle);
		disgested = 15;
	}

	public void doLogic() {
		moving();
		super.doLogic();
	}

	/**
	 * Frames 4 to 7 are the charged versions of frames 0 to 3, so direction lookups treat them
	 * alike.
	 */
	@Override
	protected void chargePicture() {
		if (currentPic < 4) {
			currentPic += 4;
		}
	}

	@Override
	protected void chargePictureBack() {
		if (currentPic > 3) {
			currentPic -= 4;
		}
	}

	/**
	 * Diese Methode ist für die Bewegung der Zelle verantwortlich. Vor der Bewegung wird geschaut ob die Zelle
	 * durch einen Kontakt aktiviert wurde; solange sie aktiviert ist, erhält sie einen Impuls in ihrer
	 * Ausrichtung und stößt Blasen aus.
	 */
	private void moving() {
		ContactEdge contact = body.getContactList();
		// Any one touching contact is enough, so the loop stops there by setting contact to null.
		// A touch on every tick keeps activation at 7, while a single touch gives seven ticks of
		// thrust.
		while (contact != null) {
			if (contact.contact != null) {
				if (contact.contact.isTouching()) {
					activation = 7;
					contact = null;
					continue;
				}
			}
			contact = contact.next;
		}

		if (activation != 0) {
			float xAcc;
			float yAcc;
			float angle = 0.0f;

			// Frames 0 and 4 give +90 degrees, 1 and 5 give 180 degrees, and 2 and 6 give -90
			// degrees. Frames 3 and 7 keep angle 0.
			switch (currentPic) {
			case 0:
				angle = (float) Math.toRadians(90);
				break;
			case 1:
				angle = (float) Math.PI;
				break;
			case 2:
				angle = (float) -Math.toRadians(90);
				break;
			case 4:
				angle = (float) Math.toRadians(90);
				break;
			case 5:
				angle = (float) Math.PI;
				break;
			case 6:
				angle = (float) -Math.toRadians(90);
				break;
			}

			// The impulse has length 0.85. For example, frame 1 with a body angle of 0 gives
			// (-0.85, about 0).
			xAcc = (float) (0.85 * Math.cos(body.getAngle() + angle));
			yAcc = (float) (0.85 * Math.sin(body.getAngle() + angle));

			body.applyLinearImpulse(new Vec2(xAcc, yAcc), body.getWorldCenter());

			GrafikLib.SpriteName spriteName;
			if (organism.isEvil()) {
				spriteName = GrafikLib.SpriteName.bubbleEvil;
				MusicGeneration.bubbleCountEvil++;
			} else {
				spriteName = GrafikLib.SpriteName.bubble;
				MusicGeneration.bubbleCount++;
			}

			// The bubble starts 16 pixels behind the world center, opposite to the thrust. The -2
			// roughly centers the 5x5 particle.
			Particle bubble = new Particle((int) (body.getWorldCenter().x * BodySprite.scale - 16
					* Math.cos((body.getAngle() + angle))) - 2, (int) (body.getWorldCenter().y
					* BodySprite.scale - 16 * Math.sin((body.getAngle() + angle)) - 2f), 5, 5,
					spriteName);

			int rand = Help.random(0, 5);
			// The bubble moves against the thrust at 8 plus Help.random(0, 5) times the impulse,
			// and it also inherits the body's velocity.
			bubble.xSpeed = (int) ((8 + rand) * -xAcc + body.getLinearVelocity().x);
			bubble.ySpeed = (int) ((8 + rand) * -yAcc + body.getLinearVelocity().y);
			activation--;
		}
	}

}
