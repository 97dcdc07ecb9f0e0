package engine;

import static org.lwjgl.opengl.GL11.*;

import java.util.ArrayList;

import mdesl.graphics.Color;
import mdesl.graphics.SpriteBatch;

import org.lwjgl.LWJGLException;

/**
 * Zeichnet jedes Bild: Rechtecke der Welt, die Sprites in der Reihenfolge von
 * GrafikLib.SpriteName (von hinten nach vorne), feste Rechtecke und zuletzt die Schriften.
 */
public class Zeichenplatte {

	public static SpriteBatch batch;
	public static float scaleFactor = 1f;
	/** Größe einer Zelle (36 Pixel) auf dem Bildschirm. */
	public static float scaled36 = 36f;
	/** Eine Liste je SpriteName, die Sprite.updateSpriteLists jedes Bild füllt. */
	public static ArrayList<Sprite>[] spritesSpieler1;

	@SuppressWarnings("unchecked")
	public Zeichenplatte() {
		batch = new SpriteBatch();
		spritesSpieler1 = new ArrayList[GrafikLib.SpriteName.values().length];
		for (int i = 0; i < spritesSpieler1.length; i++)
			spritesSpieler1[i] = new ArrayList<Sprite>();
	}

	public void render() throws LWJGLException {
		glClear(GL_COLOR_BUFFER_BIT);
		for (Rectangle rect : Rectangle.rectList)
			if (!rect.inVisible)
				fillRect((rect.getxPos() - Kamera.kamera1.xPos) * scaleFactor, (rect.getyPos() - Kamera.kamera1.yPos) * scaleFactor,
						rect.getXSize() * scaleFactor, rect.getYSize() * scaleFactor, rect.r, rect.g, rect.b);
		for (int i = 0; i < spritesSpieler1.length; i++)
			for (Sprite sprite : spritesSpieler1[i]) {
				// removed after it was listed in this frame
				if (sprite.isVerschwunden())
					continue;
				sprite.prepareRendering();
				sprite.drawTexture1(sprite.getxPaintPos(), sprite.getyPaintPos(), GrafikLib.textures.get(i)[0]);
			}
		for (RectangleFix rect : RectangleFix.rectListFix)
			if (!rect.inVisible)
				fillRect(rect.getxPos(), rect.getyPos(), rect.getXSize(), rect.getYSize(), rect.r, rect.g, rect.b);
		for (Schrift schrift : Schrift.schriftList) {
			if (schrift instanceof Schriftzug && ((Schriftzug) schrift).isBig())
				batch.setColor(((Schriftzug) schrift).getColor2());
			else
				batch.setColor(schrift.color);
			schrift.drawSprite();
		}
		batch.setColor(Color.WHITE);
		for (ArrayList<Sprite> list : spritesSpieler1)
			list.clear();
	}

	private static void fillRect(float x, float y, float width, float height, float r, float g, float b) {
		glDisable(GL_TEXTURE_2D);
		glColor4f(r, g, b, 1f);
		glBegin(GL_QUADS);
		glVertex2f(x, y);
		glVertex2f(x + width, y);
		glVertex2f(x + width, y + height);
		glVertex2f(x, y + height);
		glEnd();
	}

	/** Nach einem Wechsel der Auflösung: das Bild füllt das ganze Fenster. */
	public static void resize() throws LWJGLException {
		glViewport(0, 0, BigThread.xRes, BigThread.yRes);
	}

	public static float getScaleFactor() {
		return scaleFactor;
	}

	public static void setScaleFactor(float scaleFactor) {
		Zeichenplatte.scaleFactor = scaleFactor;
		scaled36 = 36 * scaleFactor;
	}
}
