/* Stand-in for mdesl's ShaderProgram (a small rendering library that no registry serves): compiles and links a GLSL program. */
package mdesl.graphics.glutils;

import static org.lwjgl.opengl.GL20.*;

import java.util.List;

import org.lwjgl.LWJGLException;

/**
 * Compiles both shaders, binds attribute locations before linking, and throws on failure or, while
 * strictMode holds, on any non-blank log.
 */
public class ShaderProgram {
	private static boolean strictMode = true;
	public final int id;

	public static void setStrictMode(boolean strict) {
		strictMode = strict;
	}

	public ShaderProgram(String vertexSource, String fragmentSource, List<VertexAttrib> attributes) throws LWJGLException {
		int vertex = compile(GL_VERTEX_SHADER, vertexSource);
		int fragment = compile(GL_FRAGMENT_SHADER, fragmentSource);
		id = glCreateProgram();
		glAttachShader(id, vertex);
		glAttachShader(id, fragment);
		for (VertexAttrib attribute : attributes)
			glBindAttribLocation(id, attribute.location, attribute.name);
		glLinkProgram(id);
		String log = glGetProgramInfoLog(id, 10000);
		if (glGetProgrami(id, GL_LINK_STATUS) == 0 || strictMode && !log.isBlank())
			throw new LWJGLException("Could not link shader program:\n" + log);
	}

	private static int compile(int type, String source) throws LWJGLException {
		int shader = glCreateShader(type);
		glShaderSource(shader, source);
		glCompileShader(shader);
		String log = glGetShaderInfoLog(shader, 10000);
		if (glGetShaderi(shader, GL_COMPILE_STATUS) == 0 || strictMode && !log.isBlank())
			throw new LWJGLException("Could not compile shader:\n" + log);
		return shader;
	}
}
