/*
 * Stand-in for mdesl's SpriteBatch (a small rendering library that no registry serves): draws
 * textured quads with OpenGL 1.1 in the projection the game sets up (origin top left, y down).
 * Corners go top left, top right, bottom right, bottom left, the winding the game's face culling
 * keeps.
 */
package mdesl.graphics;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL13.*;

import org.lwjgl.BufferUtils;

public class SpriteBatch {
	private Color color = Color.WHITE;

	public void setColor(Color color) {
		this.color = color;
	}

	public void draw(Texture tex, float x, float y) {
		draw(tex, x, y, tex.getWidth(), tex.getHeight());
	}

	public void draw(Texture tex, float x, float y, float width, float height) {
		draw(tex, x, y, width, height, 0, 0, 1, 1);
	}

	public void draw(Texture tex, float x, float y, float width, float height, float u, float v, float u2, float v2) {
		draw(tex, x, y, width, height, 0, 0, 0, u, v, u2, v2);
	}

	public void draw(Texture tex, float x, float y, float width, float height, float originX, float originY,
			float rotationRadians) {
		draw(tex, x, y, width, height, originX, originY, rotationRadians, 0, 0, 1, 1);
	}

	/** Turns the quad by rotationRadians around the point (x + originX, y + originY). */
	public void draw(Texture tex, float x, float y, float width, float height, float originX, float originY,
			float rotationRadians, float u, float v, float u2, float v2) {
		float cos = (float) Math.cos(rotationRadians), sin = (float) Math.sin(rotationRadians);
		float[] corners = { -originX, -originY, width - originX, -originY, width - originX, height - originY,
				-originX, height - originY };
		for (int i = 0; i < 8; i += 2) {
			float px = corners[i], py = corners[i + 1];
			corners[i] = x + originX + cos * px - sin * py;
			corners[i + 1] = y + originY + sin * px + cos * py;
		}
		drawVertices(tex, corners[0], corners[1], corners[2], corners[3], corners[4], corners[5], corners[6],
				corners[7], u, v, u2, v2, 1f);
	}

	/**
	 * Draws the quad with the given corners. Saturation 1 shows the texture as it is, less mixes
	 * its colour toward grey.
	 */
	public void drawVertices(Texture tex, float x1, float y1, float x2, float y2, float x3, float y3, float x4,
			float y4, float u, float v, float u2, float v2, float saturation) {
		glEnable(GL_TEXTURE_2D);
		tex.bind();
		glColor4f(color.r, color.g, color.b, color.a);
		if (saturation < 1) {
			// colour = texture * saturation + grey * (1 - saturation), alpha as usual
			glTexEnvi(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, GL_COMBINE);
			glTexEnvi(GL_TEXTURE_ENV, GL_COMBINE_RGB, GL_INTERPOLATE);
			glTexEnvi(GL_TEXTURE_ENV, GL_SOURCE0_RGB, GL_TEXTURE);
			glTexEnvi(GL_TEXTURE_ENV, GL_SOURCE1_RGB, GL_CONSTANT);
			glTexEnvi(GL_TEXTURE_ENV, GL_SOURCE2_RGB, GL_CONSTANT);
			glTexEnvi(GL_TEXTURE_ENV, GL_OPERAND2_RGB, GL_SRC_ALPHA);
			glTexEnvi(GL_TEXTURE_ENV, GL_COMBINE_ALPHA, GL_MODULATE);
			glTexEnv(GL_TEXTURE_ENV, GL_TEXTURE_ENV_COLOR, (java.nio.FloatBuffer) BufferUtils.createFloatBuffer(4)
					.put(new float[] { 0.5f, 0.5f, 0.5f, Math.max(saturation, 0) }).flip());
		}
		glBegin(GL_QUADS);
		glTexCoord2f(u, v);
		glVertex2f(x1, y1);
		glTexCoord2f(u2, v);
		glVertex2f(x2, y2);
		glTexCoord2f(u2, v2);
		glVertex2f(x3, y3);
		glTexCoord2f(u, v2);
		glVertex2f(x4, y4);
		glEnd();
		if (saturation < 1)
			glTexEnvi(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, GL_MODULATE);
	}
}
