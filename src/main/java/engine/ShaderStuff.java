/*
 * Loads the screen shader pair from resources and builds the shared static program with the
 * attribute layout in ATTRIBUTES.
 */
package engine;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import mdesl.graphics.glutils.ShaderProgram;
import mdesl.graphics.glutils.VertexAttrib;

import org.lwjgl.LWJGLException;

public class ShaderStuff {
	public static final String ATTR_POSITION = "Position";
	public static final String ATTR_TEXCOORD = "TexCoord";
	public static ShaderProgram program;

	/**
	 * TexCoord is bound at location 0 and Position at location 2, each with 2 components.
	 */
	public static final List<VertexAttrib> ATTRIBUTES = Arrays.asList(
			new VertexAttrib(0, ATTR_TEXCOORD, 2),
			new VertexAttrib(2, ATTR_POSITION, 2));

	public static void initializeShaders() throws IOException {
		ShaderProgram.setStrictMode(false);
		String VERTEX = mdesl.util.Util
				.readFile(mdesl.util.Util
						.getResourceAsStream("media/shader/screen.vert"));
		String FRAGMENT = mdesl.util.Util
				.readFile(mdesl.util.Util
						.getResourceAsStream("media/shader/screen.frag"));
		
		// If building the program throws, the error is printed and program keeps its previous
		// value, null before the first success; read failures for the sources propagate as
		// IOException.
		try {
			program = new ShaderProgram(VERTEX, FRAGMENT, ATTRIBUTES);
		} catch (LWJGLException e) {
			e.printStackTrace();
		}

	}
}
