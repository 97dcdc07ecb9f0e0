/*
 * Measures the time between startProfiling and stopProfiling with System.nanoTime and prints whole
 * milliseconds, rounded down.
 */
package engine;

public class Profiler {
	private long time;
	public static Profiler profiler;
	private String name;

	public Profiler() {
		profiler = this;
	}

	public void startProfiling(String s) {
		name = s;
		time = System.nanoTime();
	}

	public void stopProfiling() {
		time = System.nanoTime() - time;
		System.out.println(name + " " + time / 1000000 + " milisekunden");
	}
}
