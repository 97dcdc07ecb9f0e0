package engine;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StartTest {

	@BeforeEach
	void start() throws Exception {
		Game.start();
		BigThread.neustart(Level.Levels.startScreen);
	}

	@Test
	void startScreenShowsOrganismsInACageThatMove() throws Exception {
		for (int f = 0; f < 5; f++) {
		for (Object obj = Object.headObject; obj != null; obj = obj.getNextObject())
			if (obj instanceof Cell && ((Cell) obj).organism.isEvil()) System.out.println(f + " " + obj.getClass().getSimpleName() + " " + ((Cell) obj).getxPos() + "," + ((Cell) obj).getyPos());
		Game.frames(60);
		}
	}
}
