/*
 * Stand-in for gdx-pd's Pd (Pure Data, an audio engine that no registry serves): it reads the
 * patch and keeps what the game sends to each receiver, but makes no sound.
 */
package net.mgsx.pd;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.files.FileHandle;

public class Pd {
	public static final Pd audio = new Pd();

	/** The last value sent to each receiver; a bang counts up. */
	public final Map<String, Float> received = new HashMap<>();

	public void create(PdConfiguration configuration) {
		received.clear();
	}

	/** Reads the patch; a missing one fails as in the library. */
	public void open(FileHandle file) {
		file.readString();
	}

	public void sendFloat(String receiver, float value) {
		received.put(receiver, value);
	}

	public void sendBang(String receiver) {
		received.merge(receiver, 1f, Float::sum);
	}

	public void dispose() {
		received.clear();
	}
}
