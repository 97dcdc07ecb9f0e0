/*
 * Feeds game state to a Pure Data patch through Pd.audio, sending floats and bangs to named
 * receivers. Counters build up in shared static fields between calls. doLogic sends them and then
 * zeroes them so the next tick starts fresh. Because the class extends engine.Object, creating an
 * instance links it into the object list, so doTheLogic calls doLogic on it during each walk. A
 * static frame counter decides how often the slower values go out, and sendBangToReceiver gives a
 * direct bang outside this cycle.
 */
package engine;

import java.io.OutputStream;
import java.net.Socket;

import net.mgsx.pd.Pd;

public class MusicGeneration extends Object {
    //bubbleCount: number of cells in movement.
    static public int bubbleCount;
    /**
     * Energy total for the current tick; doLogic copies it into energyCountOld before zeroing it,
     * so energyCountOld always holds the previous tick's value.
     */
    static public int energyCount;
    static public int energyCountOld;
    static public int digestCount;
    static public int birthCount;

    /**
     * Enemy counterparts of the fields above, sent to the enemy receivers and reset the same way.
     */
    static public int bubbleCountEvil;
    static public int energyCountEvil;
    static public int energyCountOldEvil;
    static public int digestCountEvil;
    static public int birthCountEvil;

    static public int breakCount;

    /**
     * Event counters: any value above zero triggers exactly one bang per tick, however many events
     * were counted, and is then reset to zero.
     */
    static public int menuKlick;
    static public int menuHover;

    static public int placeEnergyCell;
    static public int placeDigestCell;
    static public int placeBirthCell;
    static public int placeMoveCell;
    static public int placeContactCell;
    static public int removeCell;
    static public int levelStart;
    static public int speedLevelEvil;
    static public int speedLevel;
    static public int levelDuration;
    static public int breedCellDeath;
    static public int breedCellDeathEvil;

    /**
     * Amounts sent as floats on every tick and zeroed afterwards.
     */
    static public float growCount;
    static public float growCountEvil;
    static public float shrinkCount;
    static public float shrinkCountEvil;

    static public float collEvilEvil;
    static public float collGoodGood;
    static public float collGoodEvil;
    static public float collWall;

    private long lastEnergySoundTime = System.nanoTime();

    public static Socket socket;
    /**
     * Counts doLogic calls; frame % 5 == 1 and frame % 30 == 1 pick ticks 1, 6, 11… and 1, 31, 61…
     * for the slower sends.
     */
    public static int frame = 0;
    static private OutputStream out;

    @Override
    public void doLogic() {
        super.doLogic();
        frame++;
        // Share of own cells among all cells, left at 0 when there are no cells to avoid dividing
        // by zero; for example 30 own and 10 enemy cells give 30 / 40 = 0.75.
        float percentage = 0f;
        if (Cell.goodCells + Cell.evilCells > 0) {
            percentage = (float) Cell.goodCells / (Cell.goodCells + Cell.evilCells);
        }

        // Cell totals and digest counts go out only every fifth tick; the digest counters are
        // reset on those same ticks, so each send carries the sum built up over the five ticks
        // before it.
        if (frame %5 == 1) {
            Pd.audio.sendFloat("numberOwnCells", Cell.goodCells);
            Pd.audio.sendFloat("numberEnemyCells", Cell.evilCells);
            Pd.audio.sendFloat("percentageOwnCells", percentage);
            Pd.audio.sendFloat("ownDigest", digestCount);
            Pd.audio.sendFloat("enemyDigest", digestCountEvil);
        }
        Pd.audio.sendFloat("ownEnergy", energyCount);
        Pd.audio.sendFloat("enemyEnergy", energyCountEvil);
        Pd.audio.sendFloat("ownMovement", bubbleCount);
        Pd.audio.sendFloat("enemyMovement", bubbleCountEvil);
        Pd.audio.sendFloat("ownGrowing", growCount);
        Pd.audio.sendFloat("enemyGrowing", growCountEvil);
        Pd.audio.sendFloat("ownDeath", shrinkCount);
        Pd.audio.sendFloat("enemyDeath", shrinkCountEvil);
        Pd.audio.sendFloat("collEvilEvil", collEvilEvil);
        Pd.audio.sendFloat("collGoodGood", collGoodGood);
        Pd.audio.sendFloat("collGoodEvil", collGoodEvil);
        Pd.audio.sendFloat("collWall", collWall);
        Pd.audio.sendFloat("zoom", Zeichenplatte.getScaleFactor());

        if (Cell.goodCells != 0) {
            // Integer scaling by 20 over the cell count; for example speedLevel 50 with 40 own
            // cells becomes 50 * 20 / 40 = 25. Skipped when there are no cells, to avoid division
            // by zero.
            speedLevel = speedLevel * 20 / Cell.goodCells;
        }
        if (Cell.evilCells != 0) {
            speedLevelEvil = speedLevelEvil * 20 / Cell.evilCells;
        }
        // Speed values are recomputed and reset on every tick but sent only every 30th tick, so
        // only that tick's value reaches the patch.
        if (frame %30 == 1) {
            Pd.audio.sendFloat("speedLevel", speedLevel);
            Pd.audio.sendFloat("speedLevelEvil", speedLevelEvil);
        }
        // Birth counts are sent as a bang, not as their number.
        if (birthCount > 0) {
            Pd.audio.sendBang("ownBirth");
        }
        if (birthCountEvil > 0) {
            Pd.audio.sendBang("enemyBirth");
        }
        if (breakCount > 0) {
            Pd.audio.sendBang("breaking");
        }
        if (menuKlick > 0) {
            Pd.audio.sendBang("menuKlick");
        }
        if (menuHover > 0) {
            Pd.audio.sendBang("menuHover");
        }
        if (placeEnergyCell > 0) {
            Pd.audio.sendBang("placeEnergyCell");
        }
        if (placeDigestCell > 0) {
            Pd.audio.sendBang("placeDigestCell");
        }
        if (placeBirthCell > 0) {
            Pd.audio.sendBang("placeBirthCell");
        }
        if (placeMoveCell > 0) {
            Pd.audio.sendBang("placeMoveCell");
        }
        if (placeContactCell > 0) {
            Pd.audio.sendBang("placeContactCell");
        }
        if (removeCell > 0) {
            Pd.audio.sendBang("removeCell");
        }
        if (levelStart > 0) {
            Pd.audio.sendBang("levelStart");
        }
        if (breedCellDeath > 0) {
            Pd.audio.sendBang("breedCellDeath");
        }
        if (breedCellDeathEvil > 0) {
            Pd.audio.sendBang("breedCellDeathEvil");
        }

        // Resetting comes after all sends; moving these lines above them would always transmit
        // zeros.
        bubbleCount = 0;
        bubbleCountEvil = 0;
        if (frame %5 == 1) {
            digestCount = 0;
            digestCountEvil = 0;
        }
        birthCount = 0;
        birthCountEvil = 0;
        energyCountOld = energyCount;
        energyCountOldEvil = energyCountEvil;
        energyCount = 0;
        energyCountEvil = 0;
        breakCount = 0;
        growCount = 0f;
        growCountEvil = 0f;
        shrinkCount = 0f;
        shrinkCountEvil = 0f;
        menuHover = 0;
        menuKlick = 0;
        placeBirthCell = 0;
        placeContactCell = 0;
        placeDigestCell = 0;
        placeEnergyCell = 0;
        placeMoveCell = 0;
        removeCell = 0;
        levelStart = 0;
        speedLevel = 0;
        speedLevelEvil = 0;
        collEvilEvil = 0f;
        collGoodEvil = 0f;
        collGoodGood = 0f;
        collWall = 0f;
        levelDuration = 0;
        breedCellDeath = 0;
        breedCellDeathEvil = 0;
    }

    /**
     * Sends a bang at once, outside the per-tick counter cycle.
     */
    public static void sendBangToReceiver(String receiverName) {
            Pd.audio.sendBang(receiverName);
    }

    /**
     * Defers to engine.Object, which unlinks the instance so doTheLogic no longer reaches it.
     */
    @Override
    public void verschwinde() {
        super.verschwinde();
    }
}
