package engine;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Random;

/**
 * Kleine Hilfsfunktionen: Zufall, Dateien kopieren, Webseiten öffnen, Winkel.
 */
public class Help {

	private static Random random = new Random();

	/**
	 * Eine ganze Zahl von min bis max, beide eingeschlossen.
	 */
	public static int random(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * Wahr bei etwa einem von n Aufrufen.
	 */
	public static boolean random(int n) {
		return random.nextInt(n) == 0;
	}

	/**
	 * Kopiert die Datei from über die Datei to.
	 */
	public static void copyFiles(String from, String to) throws IOException {
		Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Öffnet die Seite im Browser des Rechners, wenn es einen gibt.
	 */
	public static void openWebpage(URL url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				Desktop.getDesktop().browse(url.toURI());
			else
				System.out.println("No browser to open " + url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bringt den Winkel in den Bereich von -PI bis PI.
	 */
	public static float normalizeAngle(float angle) {
		while (angle > Math.PI)
			angle -= 2 * Math.PI;
		while (angle < -Math.PI)
			angle += 2 * Math.PI;
		return angle;
	}
}
