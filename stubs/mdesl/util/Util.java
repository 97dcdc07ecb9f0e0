/* Stand-in for mdesl's Util (a small rendering library that no registry serves): finds resources and reads text. */
package mdesl.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Util {

	/** The path in the working directory, else on the class path. */
	public static URL getResource(String path) throws IOException {
		File file = new File(path);
		URL url = file.exists() ? file.toURI().toURL() : Util.class.getClassLoader().getResource(path);
		if (url == null)
			throw new FileNotFoundException(path);
		return url;
	}

	public static InputStream getResourceAsStream(String path) throws IOException {
		return getResource(path).openStream();
	}

	public static String readFile(InputStream in) throws IOException {
		try (in) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
