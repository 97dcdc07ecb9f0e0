/*
 * Maps each interface sentence key to German or English text, using static state shared by the
 * whole game. Constructing a Sprachen sets the language, replaces the static table ls with two
 * empty lists and fills them, so it must run before any getSatz call. getSatz then picks list 0 or
 * 1 by the current language and reads the entry at the key's ordinal. setSprache only changes
 * which list later lookups read. retranslate pushes the current text into every Schrift that
 * carries a key, so a language switch takes setSprache followed by retranslate.
 */
package engine;

import java.util.ArrayList;

/**
 * 
 * for translating the game into other languages
 *
 */
public class Sprachen {
    //Enums
    public enum Sprache {
	/**
	 * Only two languages exist, and getSatz sends every value other than Deutsch to list 1. A
	 * third constant added here would silently show English until getSatz and ls gain a matching
	 * branch and list.
	 */
	Deutsch, Englisch
    }

    /**
     * Each constant's ordinal is its index into both inner lists of ls. Constants may only be
     * added, removed or reordered together with the matching add calls in initialize. For example,
     * inserting a key before yes (ordinal 12) would make Satz.yes return the text meant for
     * ordinal 11.
     */
    public enum Satz {
	/**
	 * Holds 131 constants, ordinals 0 through 130, and initialize adds exactly 131 strings to each
	 * list. A constant appended here without new strings makes getSatz throw
	 * IndexOutOfBoundsException for it.
	 */
	musikOn, musikOff, soundOff, soundOn, petCage, breedDesc, contactDesc, digestDesc, moveDesc, wallDesc, removeDesc, destroyOrganism, yes, no, ok, convertCells, convertCells1, convertCells2, backtoCage, resume, backtoLevelSelection, lost, lost2, lost3, win, notConnected, backToSelection, leftMouse, middleMouse, rightMouse, spikeDesc, evolution1, evolution2, evolution3, sun1, sun2, sun3, meat1, meat2, meat3, toConvert, recreation1, recreation2, magic1, magic2, minutes, editCreateCell, editChangeCell, editRotateCell, editChangeToCell, startPosition, requiredCells, klick, nofriendlyFire, FriendlyFire, repulse, noRepulse, locked, firstLevel, firstLevel2, secondLevel, secondLevel2, thirdLevel1, thirdLevel2, stoneLevel1, stoneLevel2, noSunLevel1, noSunLevel2, stillNoSunLevel1, stillNoSunLevel2, blackHoleLevel1, blackHoleLevel2, evolutionLevel1, evolutionLevel2, powerlessLevel1, powerlessLevel2, noahLevel1, noahLevel2, bossLevel1, bossLevel2, creditsLevel1, creditsLevel2, editorLevel1, editorLevel2, howManyDigest, howManyDigest2, howManyDigest3, howManyDigest4, howManyBirth, howManyBirth2, howManyBirth3, howManyDigest5, exit, blackHole, noBlackHole, tutorial1, tutorial2, tutorial3, tutorial4, tutorial5, tutorial6, tutorial7, tutorial8, tutorial9, winRunning, lostRunning, backtoStartPositionSelection, fullscreen, activated, deactivated, resolution, language, music, sound, german, english, vSync, fps, fps20, fps30, fps60, fpsUnlimited, credits1, credits2, credits3, credits4, pause, saving, saving2, credits0, settings1
    }

    /**
     * Overwritten by every constructor call, so it refers to the most recently constructed
     * instance.
     */
    public static Sprachen sprachenManager;
    /**
     * Static, so the language is global rather than per instance. It stays null until the
     * constructor or setSprache assigns it, and a null value makes getSatz fall through to the
     * English list.
     */
    public static Sprache sprache;
    // Texte je Sprache: Index 0 Deutsch, Index 1 Englisch, innere Liste nach Satz-Ordinal
    public static ArrayList<ArrayList<String>> ls;

    // Liefert den Satz in der aktuellen Sprache
    public static String getSatz(Satz satz) {
	// The comparison is by enum identity. Example: with sprache Deutsch, Satz.yes (ordinal 12)
	// returns "Ja"; with Englisch it returns "Yes".
	if (sprache == Sprache.Deutsch) {
	    // ls is null until a Sprachen has been constructed, so calling getSatz earlier throws
	    // NullPointerException.
	    return ls.get(0).get(satz.ordinal());
	} else {
	    // Reached for Englisch and also for a null sprache.
	    return ls.get(1).get(satz.ordinal());
	}
    }

    /**
     * initially creates the Sprachen Object with the given language.
     * 
     * @param sprache
     *            the language to use.
     */
    public Sprachen(Sprache sprache) {
	// Setting the language before ls exists is harmless, because setSprache only writes the static
	// field and reads nothing.
	setSprache(sprache);
	// Registers this instance as the shared manager before the table is built.
	sprachenManager = this;
	// Replaces any table from an earlier construction, so building a second Sprachen discards the
	// old strings and rebuilds them from scratch.
	ls = new ArrayList<ArrayList<String>>();
	// List 0 receives the German text.
	ls.add(new ArrayList<String>());
	// List 1 receives the English text. Both lists must exist before initialize, which indexes
	// them directly.
	ls.add(new ArrayList<String>());
	// Filling the table last means getSatz only works once the constructor has returned.
	initialize();
    }

    /**
     * fills the ArrayList ls with the String values of the german and english
     * language.
     * 
     * @return nothing.
     */

    // Speicher alle Übersetzungen
    private void initialize() {
	// 0 musikOn
	ls.get(0).add("Musik: An");
	// Each key appends its German text to list 0 and then its English text to list 1. Both lists
	// therefore grow in step, and the position of every pair must follow the Satz declaration
	// order.
	ls.get(1).add("Music: On");
	// 1 musikOff
	ls.get(0).add("Musik: Aus");
	ls.get(1).add("Music: Off");
	// 2 soundOff
	ls.get(0).add("Sounds: Aus");
	ls.get(1).add("Sounds: Off");
	// 3 soundOn
	ls.get(0).add("Sounds: An");
	ls.get(1).add("Sounds: On");
	// 4 petCage
	ls.get(0).add("Wähle das Geschöpf aus, das du in den Kampf schicken möchtest!");
	ls.get(1).add("Choose the creature you want to send into the fight!");
	// 5 breedDesc
	ls.get(0).add("Sobald diese Zelle genug Energie erhalten hat, entwickelt sie sich zu einer Kopie des Organismus");
	ls.get(1).add("Once this cell has obtained enough energy, it becomes a copy of the organism");
	// 6 contactDesc
	ls.get(0).add("Diese widerstandsfähige Zelle katapultiert sich bei Kontakt schnell nach vorne.");
	ls.get(1).add("A robust cell that speeds forward on contact.");
	// 7 digestDesc
	ls.get(0).add("Diese Zelle verdaut alle nahe liegende Zellen und erzeugt dadurch Energie zur Vermehrung");
	ls.get(1).add("This cell digests all nearby cells and thereby creates energy for the reproduction");
	// 8 moveDesc
	ls.get(0).add("Diese Zelle bewegt sich in zufälligen Abständen nach vorne.");
	ls.get(1).add("This cell moves forward in random intervalls");
	// 9 wallDesc
	ls.get(0).add("Diese Zelle erzeugt in zufälligen Abständen Energie zur Vermehrung.");
	ls.get(1).add("This cell produces energy for the reproduction in random intervalls.");
	// 10 removeDesc
	ls.get(0).add("Hiermit kannst du Zellen aus dem Organismus entfernen.");
	ls.get(1).add("This tool can remove cells from the organism.");
	// 11 destroyOrganism
	ls.get(0).add("Alle Zellen entfernen?");
	ls.get(1).add("Remove all Cells?");
	// 12 yes
	ls.get(0).add("Ja");
	ls.get(1).add("Yes");
	// 13 no
	ls.get(0).add("Nein");
	ls.get(1).add("No");
	// 14 ok
	ls.get(0).add("OK");
	ls.get(1).add("OK");
	// 15 convertCells
	ls.get(0).add("Um zu gewinnen müssen deine Organismen nach ");
	// Entries 15 to 17 are fragments meant to be joined around a value. The German sentence is
	// split across all three pieces.
	ls.get(1).add("Your organisms have to outnumber the enemie's organisms after ");
	// 16 convertCells1
	ls.get(0).add(" Minuten ");
	// The English sentence already ends in this piece.
	ls.get(1).add(" minutes!");
	// 17 convertCells2
	ls.get(0).add(" in der Überzahl sein!");
	// The English counterpart of the last German fragment is a single space, so joining all three
	// pieces gives a complete sentence in both languages.
	ls.get(1).add(" ");
	// 18 backtoCage
	ls.get(0).add("");
	ls.get(1).add("");
	// 19 resume
	ls.get(0).add("Weiter spielen");
	ls.get(1).add("Resume");
	// 20 backtoLevelSelection
	ls.get(0).add("Zur Levelauswahl");
	ls.get(1).add("Level Selection");
	// 21 lost
	ls.get(0).add("Es sind zu wenige deiner eigenen Zellen vorhanden.");
	ls.get(1).add("There are not enough of your own cells. ");
	// 22 lost2
	ls.get(0).add("Du hast diese Runde verloren");
	ls.get(1).add("You lost.");
	// 23 lost3
	ls.get(0).add("Es sind zu viele deiner eigenen Zellen vorhanden");
	ls.get(1).add("There are too much of your own cells. ");
	// 24 win
	ls.get(0).add("Du hast es geschafft!");
	ls.get(1).add("You made it!");
	// 25 notConnected
	ls.get(0).add("Es müssen alle Zellen deines Geschöpfes miteinander verbunden sein!");
	ls.get(1).add("All cells of your creature have to be connected!");
	// 26 backToSelection
	ls.get(0).add("Zurück zur Level Auswahl?");
	ls.get(1).add("Back to the level selection?");
	// 27 leftMouse
	ls.get(0).add("         Kraft einsetzen");
	// The leading spaces of the mouse hints are part of the stored text and are returned unchanged
	// by getSatz. Keep the padding when editing these strings.
	ls.get(1).add("         Use Power");
	// 28 middleMouse
	ls.get(0).add("         Zoomen");
	ls.get(1).add("         Zoom");
	// 29 rightMouse
	ls.get(0).add("         Kraft wechseln");
	ls.get(1).add("         Change power");
	// 30 spikeDesc
	ls.get(0).add("spikeBlah");
	ls.get(1).add("SpikeBLah");
	// 31 evolution1
	ls.get(0).add("Keine Mutationen");
	ls.get(1).add("No mutations");
	// 32 evolution2
	ls.get(0).add("Mutationen");
	ls.get(1).add("Mutations");
	// 33 evolution3
	ls.get(0).add("Starke Evolution");
	ls.get(1).add(" Strong evolution");
	// 34 sun1
	ls.get(0).add("erzeugen keine Energie ");
	ls.get(1).add("produce no energy");
	// 35 sun2
	ls.get(0).add("erzeugen Energie ");
	ls.get(1).add("produce Energy");
	// 36 sun3
	ls.get(0).add("erzeugen viel Energie ");
	ls.get(1).add("produce much energy ");
	// 37 meat1
	ls.get(0).add("erzeugen keine Energie ");
	ls.get(1).add("produce no energy");
	// 38 meat2
	ls.get(0).add("erzeugen Energie ");
	ls.get(1).add("produce Energy");
	// 39 meat3
	ls.get(0).add("erzeugen viel Energie ");
	ls.get(1).add("produce much energy ");
	// 40 toConvert
	ls.get(0).add("Benötigter Zellenanteil: ");
	ls.get(1).add("Necessary percentage of own cells: ");
	// 41 recreation1
	ls.get(0).add("Organismen stellen sich nicht wieder her");
	ls.get(1).add("Organisms don't recreate themselves");
	// 42 recreation2
	ls.get(0).add("Organismen können sich durch Energiezufuhr wiederherstellen");
	ls.get(1).add("Organisms recreate themselves with energy.");
	// 43 magic1
	ls.get(0).add("Der Spieler kann Kräfte einsetzen");
	ls.get(1).add("The Player can use powers");
	// 44 magic2
	ls.get(0).add("Der Spieler kann keine Kräfte einsetzen");
	ls.get(1).add("The Player can't use powers");
	// 45 minutes
	ls.get(0).add("Minuten: ");
	ls.get(1).add("Minutes: ");
	// 46 editCreateCell
	ls.get(0).add("               Neue Zelle erschaffen");
	// Same leading padding as the mouse hints; both languages use the same number of spaces.
	ls.get(1).add("               Create new cell");
	// 47 editChangeCell
	ls.get(0).add("               Zelle wechseln");
	ls.get(1).add("               Change cell");
	// 48 editRotateCell
	ls.get(0).add("               Zelle drehen");
	ls.get(1).add("               Rotate cell");
	// 49 editChangeToCell
	ls.get(0).add("               Zu bestimmter Zelle wechseln");
	ls.get(1).add("               Change cell");
	// 50 startPosition
	ls.get(0).add("Wo soll dein Organismus starten?");
	ls.get(1).add("Where shall your organism start?");
	// 51 requiredCells
	ls.get(0).add("Nötige Energie zur Vermehrung: ");
	ls.get(1).add("Required energy for reproduction: ");
	// 52 klick
	ls.get(0).add("Klicke       um das Spiel zu beginnen!");
	// The gaps inside these strings are stored text too, and the German and English versions use
	// different widths.
	ls.get(1).add("Klick         to start the game!");
	// 53 nofriendlyFire
	ls.get(0).add("Nur gegnerische Zellen können vedaut werden");
	ls.get(1).add("Only adverse cells can get digested");
	// 54 FriendlyFire
	ls.get(0).add("Alle Zellen können vedaut werden");
	ls.get(1).add("All cells can get digested");
	// 55 repulse
	ls.get(0).add("Zellen werden von Wanden abgestoßen");
	ls.get(1).add("Walls repell cells");
	// 56 noRepulse
	ls.get(0).add("Zellen werden nicht von Wänden abgestoßen");
	ls.get(1).add("Walls don't repell cells.");
	// 57 locked
	ls.get(0).add("Dieses Level wurde noch nicht freigespielt");
	ls.get(1).add("This level hasn't been unlocked yet");
	// 58
	ls.get(0).add("");
	ls.get(1).add("");
	// 59
	ls.get(0).add("");
	ls.get(1).add("");
	// 60
	ls.get(0).add("");
	ls.get(1).add("");
	// 61
	ls.get(0).add("");
	ls.get(1).add("");
	// 62
	ls.get(0).add("");
	ls.get(1).add("");
	// 63
	ls.get(0).add("");
	ls.get(1).add("");
	// 64
	ls.get(0).add("");
	ls.get(1).add("");
	// 65
	ls.get(0).add("");
	ls.get(1).add("");
	// 66
	ls.get(0).add("");
	ls.get(1).add("");
	// 67
	ls.get(0).add("");
	ls.get(1).add("");
	// 68
	ls.get(0).add("");
	ls.get(1).add("");
	// 69
	ls.get(0).add("");
	ls.get(1).add("");
	// 70
	ls.get(0).add("");
	ls.get(1).add("");
	// 71
	ls.get(0).add("");
	ls.get(1).add("");
	// 72
	ls.get(0).add("");
	ls.get(1).add("");
	// 73
	ls.get(0).add("");
	ls.get(1).add("");
	// 74
	ls.get(0).add("");
	ls.get(1).add("");
	// 75
	ls.get(0).add("");
	ls.get(1).add("");
	// 76
	ls.get(0).add("");
	ls.get(1).add("");
	// 77
	ls.get(0).add("");
	ls.get(1).add("");
	// 78
	ls.get(0).add("");
	ls.get(1).add("");
	// 79
	ls.get(0).add("");
	ls.get(1).add("");
	// 80 creditsLevel1
	ls.get(0).add("Credits");
	// creditsLevel1 sits at ordinal 80 only because the 22 placeholder pairs above were added
	// first.
	ls.get(1).add("Credits");
	// 81 creditsLevel2
	ls.get(0).add("(Dieses Spiel wurde von Organismen entwickelt)");
	ls.get(1).add("(This game was made by organisms)");
	// 82 editorLevel1
	ls.get(0).add("Level Editor");
	ls.get(1).add("Level editor");
	// 83 editorLevel2
	ls.get(0).add("Erstelle deine eigenen Szenarien!");
	ls.get(1).add("Create your own challenges!");
	// 84 howManyDigest
	ls.get(0).add("Deine Organismen haben ");
	ls.get(1).add("Your organisms digested ");
	// 85 howManyDigest2
	ls.get(0).add(" Zellen verdaut. ");
	// The digest and birth entries are sentence pieces placed around counts and percentages. The
	// English wording splits differently from the German, so each piece must be translated as a
	// fragment, not as a whole sentence.
	ls.get(1).add(" cells ");
	// 86 howManyDigest3
	ls.get(0).add("% davon waren von dir)");
	ls.get(1).add("% of them were your own)");
	// 87 howManyDigest4
	ls.get(0).add("Die gegnerischen Organismen haben ");
	ls.get(1).add("The enemy's organisms digested ");
	// 88 howManyBirth
	ls.get(0).add("Deine Organismen haben sich ");
	ls.get(1).add("Your organisms replicated ");
	// 89 howManyBirth2
	ls.get(0).add(" mal vermehrt.");
	ls.get(1).add(" times.");
	// 90 howManyBirth3
	ls.get(0).add("Die gegnerischen Organismen haben sich ");
	ls.get(1).add("Your enemy's organisms replicated ");
	// 91 howManyDigest5
	ls.get(0).add("% davon waren vom Gegner)");
	ls.get(1).add("% of them were your enemy's)");
	// 92 exit
	ls.get(0).add("Willst du das Spiel wirklich beenden?");
	ls.get(1).add("Do you really want to quit?");
	// 93 blackHole
	ls.get(0).add("Schwarzes Loch aktiviert");
	ls.get(1).add("Black hole activated");
	// 94 noBlackHole
	ls.get(0).add("Schwarzes Loch deaktiviert");
	ls.get(1).add("Black hole deactivated");
	// 95 tutorial1
	ls.get(0).add("Willkommen! Klicke auf den Pfeil rechts, um eine Führung durch den Mikrokosmos von Cell Tune zu bekommen.");
	// Tutorial texts occupy the consecutive ordinals 95 to 103 in the same order as tutorial1 to
	// tutorial9.
	ls.get(1).add("Welcome! Klick on the arrow on the right to get a tour through the microcosm of Cell Tune.");
	// 96 tutorial2
	ls.get(0).add("Die grünen Zellen stellen Energie her, die daraufhin durch den Organismus wandert.");
	ls.get(1).add("The green cells produce energy that flows through the organism");
	// 97 tutorial3
	ls.get(0).add("Die blauen Zellen bewegen sich nach vorne.");
	ls.get(1).add("The blue cells move forward.");
	// 98 tutorial4
	ls.get(0).add("Die Ei-Zellen sammeln die Energie und entwickeln sich  schließlich zu einer Kopie des Organismus.");
	ls.get(1).add("The egg cells collect energy and finally become a copy of the organism.");
	// 99 tutorial5
	ls.get(0).add("Die roten Zellen fressen alles was mit ihnen in Berührung kommt und erzeugen dadurch Energie zur Vermehrung");
	ls.get(1).add("The red cells eat all nearby cells and thereby create energy for the reproduction");
	// 100 tutorial6
	ls.get(0).add("Die lilanen Zellen sind sehr wiederstandsfähig und katapultieren sich bei Kontakt schnell nach vorne");
	ls.get(1).add("The purple cells are very robust and speed forward on contact.");
	// 101 tutorial7
	ls.get(0).add("Organismen mit sehr vielen Ei-Zellen vemehren sich anfangs langsam, da diese sich die Energie teilen müssen.");
	ls.get(1).add("Organisms with many Egg-Cells reproduce very slowly at first because the eggs have to share the energy.");
	// 102 tutorial8
	ls.get(0).add("Organismen, die ihre eigenen Ei-Zellen verdauen, werden sich nicht durchsetzen können.");
	ls.get(1).add("Organisms which digest their own egg-cells won't be very succesful.");
	// 103 tutorial9
	ls.get(0).add("Du kennst dich jetzt aus und bist bereit deine eigenen Organismen zu bauen. Viel Spaß dabei!");
	ls.get(1).add("Now you are ready to construct your own organisms. Good luck!");
	// 104 winRunning
	ls.get(0).add("Du bist am gewinnen!");
	ls.get(1).add("You are winning!");
	// 105 lostRunning
	ls.get(0).add("Du bist momentan am verlieren.");
	ls.get(1).add("You are currently losing.");
	// 106 backtoStartPositionSelection
	ls.get(0).add("Nochmal versuchen");
	ls.get(1).add("Try again");
	// 107 fullscreen
	ls.get(0).add("Vollbild Modus:");
	ls.get(1).add("Fullscreen mode:");
	// 108 activated
	ls.get(0).add("Aktiviert");
	ls.get(1).add("Activated");
	// 109 deactivated
	ls.get(0).add("Deaktiviert");
	ls.get(1).add("Deactivated");
	// 110 resolution
	ls.get(0).add("Auflösung: ");
	ls.get(1).add("Resolution: ");
	// 111 language
	ls.get(0).add("Sprache: ");
	ls.get(1).add("Language: ");
	// 112 music
	ls.get(0).add("Musik: ");
	ls.get(1).add("Music: ");
	// 113 sound
	ls.get(0).add("Sound: ");
	ls.get(1).add("Sound: ");
	// 114 german
	ls.get(0).add("Deutsch ");
	ls.get(1).add("German ");
	// 115 english
	ls.get(0).add("Englisch ");
	ls.get(1).add("English ");
	// 116 vSync
	ls.get(0).add("VSync: ");
	ls.get(1).add("VSync: ");
	// 117 fps
	ls.get(0).add("Spielgeschwindigkeit in Bildern pro Sekunde: ");
	ls.get(1).add("Gamespeed in frames per second: ");
	// 118 fps20
	ls.get(0).add("20 (langsam) ");
	ls.get(1).add("20 (slow) ");
	// 119 fps30
	ls.get(0).add("30 (empfohlen!) ");
	ls.get(1).add("30 (recommended!) ");
	// 120 fps60
	ls.get(0).add("60 (schnell) ");
	ls.get(1).add("60 (fast) ");
	// 121 fpsUnlimited
	ls.get(0).add("Unbeschränkt (#yolo) ");
	// The four speed labels, ordinals 118 to 121, follow the order of fps20, fps30, fps60 and
	// fpsUnlimited.
	ls.get(1).add("Unrestricted (#yolo) ");
	// 122 credits1
	ls.get(0).add("Design & Programmierung:");
	ls.get(1).add("Design & Programming:");
	// 123 credits2
	ls.get(0).add("Besonderen Dank an:");
	ls.get(1).add("Special Thanks to:");
	// 124 credits3
	ls.get(0).add("Musik & Sounds:");
	ls.get(1).add("Music & Sounds:");
	// 125 credits4
	ls.get(0).add("Grafik Design");
	ls.get(1).add("Art:");
	// 126 pause
	ls.get(0).add("Pause (drücke P um weiterzumachen)");
	ls.get(1).add("Pause (press P to continue)");
	// 127 saving
	ls.get(0).add("Die Animation wird abgespeichert.");
	ls.get(1).add("The animation gets saved.");
	// 128 saving2
	ls.get(0).add("Dies kann einige Sekunden in Anspruch nehmen.");
	ls.get(1).add("This can take several seconds.");
	// 129 credits0
	ls.get(0).add("Danke fürs Spielen!");
	ls.get(1).add("Thanks for playing!");
	// 130 settings1
	ls.get(0).add("Einstellungen");
	// Last pair, ordinal 130 for settings1, which brings each list to 131 entries. Strings for new
	// keys are appended after this line, in the same order as the new constants.
	ls.get(1).add("Settings");
    }

    /**
     * An instance method that returns the shared static value, so every instance reports the same
     * language.
     */
    public Sprache getSprache() {
	// Returns null only if the language was never set.
	return sprache;
    }

    /**
     * Changes only later getSatz results. Texts already stored in Schrift objects keep the old
     * language until retranslate runs.
     */
    public void setSprache(Sprache sprache) {
	// Written through the class name because the parameter shadows the static field.
	Sprachen.sprache = sprache;
    }

    /**
     * updates the text of every Schrift that has a Satz to the current language.
     * 
     * @return nothing.
     */

    public static void retranslate() {
	// Walks the shared Schrift.schriftList, so only texts registered there are updated.
	for (Schrift schrift : Schrift.schriftList) {
	    // Entries without a key return null and are skipped, so their existing text stays as it
	    // is.
	    Sprachen.Satz satz = schrift.getSatz();
	    if (satz != null) {
		// Uses the current sprache, so setSprache must be called before retranslate for the switch
		// to take effect.
		schrift.setName(getSatz(satz));
	    }
	}
    }
}
