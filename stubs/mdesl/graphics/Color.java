/* Stand-in for mdesl's Color (a small rendering library that no registry serves): an RGBA colour. */
package mdesl.graphics;

public class Color {
	public static final Color GREEN = new Color(0f, 1f, 0f, 1f);
	public static final Color RED = new Color(1f, 0f, 0f, 1f);
	public static final Color YELLOW = new Color(1f, 1f, 0f, 1f);
	public static final Color WHITE = new Color(1f, 1f, 1f, 1f);
	public static final Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1f);
	public static final Color BLACK = new Color(0f, 0f, 0f, 1f);

	public final float r, g, b, a;

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}
}
