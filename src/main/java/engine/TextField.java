/*
 * Builds a modal message box from 32-pixel frame tiles and fills it with text rows, option entries
 * and up to two bottom buttons, keeping one box shown at a time. Each constructor goes through
 * createField, which closes the previous box through the static lastTextField, pauses BigThread
 * and lays every part out from the given corner. updateTextField re-centres the parts after a
 * resolution change. verschwinde removes the parts, including helper sprites parked in
 * tempObjects, and unpauses. helpCellCreation is one ready-made box built this way.
 */
package engine;

import java.util.ArrayList;

import engine.GrafikLib.SpriteName;
import engine.Schriftzug.SchriftAktion;
import engine.Sprachen.Satz;
import mdesl.graphics.Color;

public class TextField extends Entity {
	/**
	 * Every frame tile of the background, moved and removed together.
	 */
	private ArrayList<FixSprite> textSpriteList;
	private ArrayList<Schrift> schriftList;
	/**
	 * Caller-built Schrift objects passed to the fourth constructor, kept so that verschwinde can
	 * remove them as well.
	 */
	private ArrayList<Schrift> content3;
	private ArrayList<Schriftzug> schriftzugList;
	private ArrayList<Option> optionList;

	/**
	 * The box currently shown; a new box calls verschwinde on it before taking its place.
	 */
	public static TextField lastTextField = null;

	// additional objects created together with a TextField are put in
	// here to delete them when it disappears
	public static ArrayList<Object> tempObjects = new ArrayList();

	public TextField(int xPos, int yPos, int xSize, int ySize, ArrayList<Satz> content,
			ArrayList<Schriftzug> schriftZugList) {
		super(xPos, yPos, xSize, ySize);
		createField(xPos, yPos, xSize, ySize, content, schriftZugList, null, null, null);
	}

	public TextField(int xPos, int yPos, int xSize, int ySize, ArrayList<Satz> content,
			ArrayList<Schriftzug> schriftZugList, ArrayList<Option> optionList) {
		super(xPos, yPos, xSize, ySize);
		createField(xPos, yPos, xSize, ySize, content, schriftZugList, optionList, null, null);
	}

	public TextField(int xPos, int yPos, int xSize, int ySize, ArrayList<Satz> content,
			ArrayList<Schriftzug> schriftZugList, ArrayList<Option> optionList, ArrayList<String> content2) {
		super(xPos, yPos, xSize, ySize);
		createField(xPos, yPos, xSize, ySize, null, schriftZugList, optionList, content2, null);
	}

	public TextField(ArrayList<Schrift> content3, int xPos, int yPos, int xSize, int ySize,
			ArrayList<Schriftzug> schriftZugList) {
		super(xPos, yPos, xSize, ySize);
		createField(xPos, yPos, xSize, ySize, null, schriftZugList, null, null, content3);

	}

	private void createField(int xPos, int yPos, int xSize, int ySize, ArrayList<Satz> content,
			ArrayList<Schriftzug> schriftZugList, ArrayList<Option> optionList, ArrayList<String> content2,
			ArrayList<Schrift> content3) {
		// Closing the old box also clears tempObjects, so helper sprites for the new box must be
		// added after it is constructed.
		if (lastTextField != null)
			lastTextField.verschwinde();
		BigThread.setPaused(true);
		lastTextField = this;

		// ----- first create the background of the Message
		int xTiles = xSize / 32;
		int yTiles = ySize / 32;
		// corners

		textSpriteList = new ArrayList();

		// Picture indices pick the frame pieces: 0 for the corner at (xPos, yPos), 1 below it, 2
		// diagonally opposite, 3 beside it; 7 and 5 for the edges along yPos and along the far
		// row, 4 and 6 for the left and right columns, 8 for the fill.
		FixSprite linksOben = new FixSprite(xPos, yPos, 32, 32, SpriteName.textField);
		linksOben.setCurrentPic(0);
		textSpriteList.add(linksOben);
		FixSprite linksUnten = new FixSprite(xPos, yPos + yTiles * 32, 32, 32, SpriteName.textField);
		linksUnten.setCurrentPic(1);
		textSpriteList.add(linksUnten);
		FixSprite rechtsUnten = new FixSprite(xPos + xTiles * 32, yPos + yTiles * 32, 32, 32, SpriteName.textField);
		rechtsUnten.setCurrentPic(2);
		textSpriteList.add(rechtsUnten);
		FixSprite rechtsOben = new FixSprite(xPos + xTiles * 32, yPos, 32, 32, SpriteName.textField);
		rechtsOben.setCurrentPic(3);
		textSpriteList.add(rechtsOben);
		// upper and lower side
		for (int x = xPos + 32; x < xPos + xTiles * 32; x += 32) {
			FixSprite oben = new FixSprite(x, yPos, 32, 32, SpriteName.textField);
			oben.setCurrentPic(7);
			textSpriteList.add(oben);
		}
		for (int x = xPos + 32; x < xPos + xTiles * 32; x += 32) {
			FixSprite unten = new FixSprite(x, yPos + yTiles * 32, 32, 32, SpriteName.textField);
			unten.setCurrentPic(5);
			textSpriteList.add(unten);
		}
		// left side
		for (int y = yPos + 32; y < yPos + yTiles * 32; y += 32) {
			FixSprite links = new FixSprite(xPos, y, 32, 32, SpriteName.textField);
			links.setCurrentPic(4);
			textSpriteList.add(links);
		}
		// right side
		for (int y = yPos + 32; y < yPos + yTiles * 32; y += 32) {
			FixSprite rechts = new FixSprite(xPos + xTiles * 32, y, 32, 32, SpriteName.textField);
			rechts.setCurrentPic(6);
			textSpriteList.add(rechts);
		}
		// fill the inner space
		for (int x = xPos + 32; x < xPos + xTiles * 32; x += 32)
			for (int y = yPos + 32; y < yPos + yTiles * 32; y += 32) {
				FixSprite mitte = new FixSprite(x, y, 32, 32, SpriteName.textField);
				mitte.setCurrentPic(8);
				textSpriteList.add(mitte);
			}

		// ----- now create the content in the Message
		schriftList = new ArrayList();
		// Row counter shared by the three content branches; each row sits 70 pixels below the
		// last.
		int i = 0;
		schriftzugList = schriftZugList;
		this.optionList = optionList;
		// Only one content source is used: Satz lines come first, then caller-built Schrift
		// objects, then plain strings.
		if (content != null)
			for (Satz satz : content) {
				Schrift schr = new Schrift(xPos + 80, yPos + 25 + i * 70, satz, Color.GREEN);
				schriftList.add(schr);
				i++;
			}
		else if (content3 != null) {
			this.content3 = content3;
			for (Schrift schrift : content3) {
				// Rows start 390 pixels left of the box centre. Even rows drop 25 pixels further,
				// so indices 0 to 3 land at yPos + 50, 85, 170 and 205, pairing each row with the
				// next.
				schrift.setxPos(xPos + xSize / 2 - 390);
				if (i % 2 == 1)
					schrift.setyPos(yPos + 25 + i * 60);
				else
					schrift.setyPos(yPos + 50 + i * 60);
				i++;
			}
		} else
			for (String string : content2) {
				Schrift schr = new Schrift(xPos + 25, yPos + 25 + i * 70, string, Color.GREEN);
				schriftList.add(schr);
				i++;
			}

		// Options restart at row 0 and sit at xPos + 125, 35 pixels under the matching text row:
		// yPos + 60 for the first, yPos + 130 for the second.
		i = 0;
		if (optionList != null)
			for (Option opt : optionList) {
				opt.setPosition(xPos + 25 + 100, yPos + 25 + i * 70 + 35);
				i++;
			}

		// position the schriftzug on the bottom line
		if (schriftZugList != null) {
			if (schriftZugList.size() == 1) {
				// With xTiles 22 the single button is centred on xPos + 352 by subtracting half
				// its width.
				schriftZugList.get(0).setxPos(xPos + 32 * xTiles / 2);
				schriftZugList.get(0).setxPos(schriftZugList.get(0).getxPos() - schriftZugList.get(0).getXSize() / 2);
				schriftZugList.get(0).setyPos(yPos + 32 * (yTiles - 1));
			}
			if (schriftZugList.size() == 2) {
				// Two buttons are centred on the quarter and three-quarter points, which are xPos
				// + 176 and xPos + 528 for 22 tiles.
				schriftZugList.get(0).setxPos(xPos + 32 * xTiles / 4);
				schriftZugList.get(0).setxPos(schriftZugList.get(0).getxPos() - schriftZugList.get(0).getXSize() / 2);
				schriftZugList.get(0).setyPos(yPos + 32 * (yTiles - 1));
				schriftZugList.get(1).setxPos(xPos + 32 * xTiles * 3 / 4);
				schriftZugList.get(1).setxPos(schriftZugList.get(1).getxPos() - schriftZugList.get(1).getXSize() / 2);
				schriftZugList.get(1).setyPos(yPos + 32 * (yTiles - 1));
			}
		}
	}

	/**
	 * oldX and oldY are the previous resolution. Every part moves by half the change, so going
	 * from 1280 to 1920 wide shifts everything 320 pixels and keeps a centred box centred.
	 */
	public void updateTextField(int oldX, int oldY) {
		int xDiff = (BigThread.xRes - oldX) / 2;
		int yDiff = (BigThread.yRes - oldY) / 2;
		for (Sprite sprite : textSpriteList) {
			sprite.setxPos(sprite.getxPos() + xDiff);
			sprite.setyPos(sprite.getyPos() + yDiff);
		}
		for (Schrift schrift : schriftList) {
			schrift.setxPos(schrift.getxPos() + xDiff);
			schrift.setyPos(schrift.getyPos() + yDiff);
		}
		for (Schriftzug zug : schriftzugList) {
			zug.setxPos(zug.getxPos() + xDiff);
			zug.setyPos(zug.getyPos() + yDiff);
		}
		if (optionList != null)
			for (Option option : optionList) {
				option.setxPos(option.getxPos() + xDiff);
				option.setyPos(option.getyPos() + yDiff);
			}
	}

	/**
	 * Shows the cell-editing help: four Satz rows and one OK button in a 720 by 300 box, centred
	 * horizontally, with its top at yRes / 2 - 150.
	 */
	public static void helpCellCreation() {
		ArrayList<Satz> con = new ArrayList();
		ArrayList<Schriftzug> schriftZugList = new ArrayList();
		schriftZugList.add(
				new Schriftzug(0, 0, Sprachen.getSatz(Satz.ok), Color.GRAY, Color.GREEN, SchriftAktion.okMausSprite));
		con.add(Satz.editCreateCell);
		con.add(Satz.editChangeCell);
		con.add(Satz.editRotateCell);
		con.add(Satz.editChangeToCell);
		new TextField(BigThread.xRes / 2 - 720 / 2, BigThread.yRes / 2 - 150, 720, 300, con, schriftZugList);

		// Key icons are added to tempObjects after the box exists, so removing the box takes them
		// along. Their y offsets from the centre (-130, -60, +10 and +81) line up with the text
		// rows at -125, -55, +15 and +85.
		FixSprite leftkey = new FixSprite(BigThread.xRes / 2 - 315, BigThread.yRes / 2 - 130, 32, 32,
				SpriteName.MouseLeft);
		tempObjects.add(leftkey);
		FixSprite middlekey = new FixSprite(BigThread.xRes / 2 - 350, BigThread.yRes / 2 - 60, 32, 32,
				SpriteName.MouseMiddle);
		tempObjects.add(middlekey);
		FixSprite upkey = new FixSprite(BigThread.xRes / 2 - 315, BigThread.yRes / 2 - 60, 32, 32,
				SpriteName.UpButton);
		tempObjects.add(upkey);
		FixSprite downkey = new FixSprite(BigThread.xRes / 2 - 280, BigThread.yRes / 2 - 60, 32, 32,
				SpriteName.DownButton);
		tempObjects.add(downkey);
		FixSprite rightkey = new FixSprite(BigThread.xRes / 2 - 350, BigThread.yRes / 2 + 10, 32, 32,
				SpriteName.MouseRight);
		tempObjects.add(rightkey);
		// upkey and downkey are reused for the left and right arrow icons; the earlier icons stay
		// reachable through tempObjects.
		upkey = new FixSprite(BigThread.xRes / 2 - 315, BigThread.yRes / 2 + 10, 32, 32, SpriteName.LeftButton);
		tempObjects.add(upkey);
		downkey = new FixSprite(BigThread.xRes / 2 - 280, BigThread.yRes / 2 + 10, 32, 32, SpriteName.RightButton);
		tempObjects.add(downkey);
		FixSprite numbersKey = new FixSprite(BigThread.xRes / 2 - 340, BigThread.yRes / 2 + 81, 78, 32,
				SpriteName.OneToSixButton);
		tempObjects.add(numbersKey);
	}

	@Override
	public void verschwinde() {
		super.verschwinde();
		// This pairs with the pause in createField: a box replaced by a new one unpauses here, and
		// the new box pauses again right after.
		BigThread.setPaused(false);

		for (FixSprite sprite : textSpriteList)
			sprite.verschwinde();
		for (Schrift schrift : schriftList)
			schrift.verschwinde();
		for (Schriftzug schriftzug : schriftzugList)
			schriftzug.verschwinde();
		if (optionList != null) {

			for (Option opt : optionList)
				opt.verschwinde();
		}
		if (content3 != null)
			for (Schrift schr : content3)
				schr.verschwinde();
		// The list is static and shared, so it is emptied for the next box.
		for (Object obj : tempObjects)
			obj.verschwinde();
		tempObjects.clear();
		if (MausSprite.mausSprite != null)
			MausSprite.mausSprite.blocked = true;
	}

	public ArrayList<Option> getOptionList() {
		return optionList;
	}

	public void setOptionList(ArrayList<Option> optionList) {
		this.optionList = optionList;
	}
}
