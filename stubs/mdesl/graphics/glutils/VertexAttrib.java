/* Stand-in for mdesl's VertexAttrib (a small rendering library that no registry serves): a shader attribute and its location. */
package mdesl.graphics.glutils;

public class VertexAttrib {
	public final int location;
	public final String name;
	public final int numComponents;

	public VertexAttrib(int location, String name, int numComponents) {
		this.location = location;
		this.name = name;
		this.numComponents = numComponents;
	}
}
