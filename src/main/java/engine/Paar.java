/*
 * Holds a sprite and an integer together; the sprite is stored and returned as Object.
 */
package engine;

public class Paar {
	private Object object;
	private int integer;

	public Paar(Sprite sprite, int integer) {
		setSprite(sprite);
		setInteger(integer);
	}

	public Object getSprite() {
		return object;
	}

	public void setSprite(Sprite sprite) {
		this.object = sprite;
	}

	public int getInteger() {
		return integer;
	}

	public void setInteger(int integer) {
		this.integer = integer;
	}

}
