/* Stand-in for gdx-pd's PdConfiguration (Pure Data's audio settings); the stand-in Pd makes no sound, so it holds none. */
package net.mgsx.pd;

public class PdConfiguration {
}
