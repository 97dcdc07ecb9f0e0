/* Stand-in for mdesl's Texture (a small rendering library that no registry serves): a PNG loaded into an OpenGL texture. */
package mdesl.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Loads the image via ImageIO, repacks each ARGB pixel as RGBA bytes and uploads them to a new
 * texture with one filter.
 */
public class Texture {
	private final int id, width, height;

	public Texture(URL url, int filter) throws IOException {
		BufferedImage image = ImageIO.read(url);
		if (image == null)
			throw new IOException("Could not read image " + url);
		width = image.getWidth();
		height = image.getHeight();
		int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
		ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
		for (int p : argb)
			pixels.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >> 24));
		pixels.flip();
		id = GL11.glGenTextures();
		bind();
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
	}

	public void bind() {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
