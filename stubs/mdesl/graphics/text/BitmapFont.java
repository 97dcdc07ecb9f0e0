/*
 * Stand-in for mdesl's BitmapFont (a small rendering library that no registry serves): reads a
 * font in the AngelCode BMFont text format and draws text with a SpriteBatch.
 */
package mdesl.graphics.text;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import mdesl.graphics.SpriteBatch;
import mdesl.graphics.Texture;

import org.lwjgl.opengl.GL11;

public class BitmapFont {
	/** x, y, width, height, xoffset, yoffset, xadvance of one character. */
	private final Map<Character, int[]> glyphs = new HashMap<>();
	private final Texture page;
	private int lineHeight;

	public BitmapFont(URL fnt, URL pageImage) throws IOException {
		page = new Texture(pageImage, GL11.GL_LINEAR);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(fnt.openStream(), StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null;) {
				Map<String, Integer> values = new HashMap<>();
				for (String part : line.split("\\s+"))
					if (part.matches("\\w+=-?\\d+"))
						values.put(part.substring(0, part.indexOf('=')), Integer.parseInt(part.substring(part.indexOf('=') + 1)));
				if (line.startsWith("common "))
					lineHeight = values.get("lineHeight");
				else if (line.startsWith("char "))
					glyphs.put((char) (int) values.get("id"), new int[] { values.get("x"), values.get("y"), values.get("width"),
							values.get("height"), values.get("xoffset"), values.get("yoffset"), values.get("xadvance") });
			}
		}
	}

	public int getWidth(CharSequence text) {
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			int[] glyph = glyphs.get(text.charAt(i));
			if (glyph != null)
				width += glyph[6];
		}
		return width;
	}

	public int getLineHeight() {
		return lineHeight;
	}

	/** Draws text with its top left corner at x, y. */
	public void drawText(SpriteBatch batch, CharSequence text, int x, int y) {
		float w = page.getWidth(), h = page.getHeight();
		for (int i = 0; i < text.length(); i++) {
			int[] g = glyphs.get(text.charAt(i));
			if (g == null)
				continue;
			batch.draw(page, x + g[4], y + g[5], g[2], g[3], g[0] / w, g[1] / h, (g[0] + g[2]) / w, (g[1] + g[3]) / h);
			x += g[6];
		}
	}
}
