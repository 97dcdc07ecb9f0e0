/*
 * Loads every sprite sheet the game draws into OpenGL textures through the mdesl Texture class and
 * keeps them in static tables. The constructor resets the list and runs initializeGrafikLib. That
 * method loads the matcap texture into its own field, then one list entry per SpriteName constant
 * in the constants' declaration order. Each entry is a two-slot array holding the color texture
 * and, when requested, a normal-map texture. textureGap and textureGapY hold, at the same index,
 * the fraction of the texture that one animation frame spans across and down. Since it creates GL
 * textures, construction needs a current OpenGL context.
 */
package engine;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

import mdesl.graphics.Texture;
import mdesl.util.Util;

public class GrafikLib {
	/**
	 * Set by loadMatcap and kept apart from textures, so loading it shifts no list index; stays
	 * null if the file fails to load.
	 */
	public static Texture testMatCap;
	

	/**
	 * Declaration order matters: initializeGrafikLib loads exactly one entry per constant in this
	 * same order, so a constant's ordinal equals its index in textures and in both gap arrays. A
	 * new constant needs its load call at the matching position.
	 */
	public enum SpriteName{
		_CancerCells, 
		_MacsCancer, 
		_Macs, 
		_yersinia, 
		_cho, 
		_legionella, 
		_chlamy, 
		_hospital, 
		_ebola,
		_h5n1,
		_sticho,
		_uro,
		_protein,
		background1,
		background1Green,
		background1Red,
		background1Yellow, 
		rectDown, 
		shine, 
		shineEvil, 
		blackHole,
		Obstacle, 
		Digest, 
		DigestEvil, 
		WallCell, 
		WallCellEvil,
		MoveCells, 
		MoveCellsEvil, 
		ContactMoveCell, 
		ContactMoveCellEvil, 
		BreedCell, 
		BreedCellEvil, 
		Wall, 
		Wall2, 
		littleWall, 
		littleWall2, 
		WallCorner, 
		bubble, 
		bubbleEvil, 
		stream, 
		streamUp, 
		BackButton, 
		StartButton, 
		RemoveButton, 
		level, 
		Level2, 
		LevelLocked, 
		MoveCellsUI, 
		ContactMoveCellUI, 
		BreedCellUI, 
		DigestUI, 
		RemoveCell, 
		littleArrows, 
		textField, 
		timeLeft, 
		BackToSelect, 
		OverView, 
		rectangle,
		rectangleBig,
		graph,
		statisticButton,
		RotateButton,
		WallCellUI,
		WallCellEvilUI,
		QuestionButton,
		PauseButton,
		MouseLeft,
		MouseRight,
		MouseMiddle,
		UpButton,
		DownButton,
		LeftButton,
		RightButton,
		OneToSixButton,
		miniButton,
		optionArrows,
		Normal,
		rect,
		/**
		 * Never loaded, so its ordinal equals the number of loaded entries; that holds only while
		 * it stays last.
		 */
		ENUM_COUNTER_MUSS_AM_ENDE_STEHEN;
	};
	/**
	 * One entry per loaded sprite: slot 0 is the color texture, slot 1 the normal map or null.
	 * Each constructor call replaces the list.
	 */
	public static ArrayList<Texture[]> textures;
	/**
	 * Indexed like textures; its capacity of 200 limits how many sprites can be loaded before the
	 * write in a load method throws ArrayIndexOutOfBoundsException.
	 */
	public static float[] textureGap = new float[200];
	public static float[] textureGapY = new float[200];
	
	
	public GrafikLib(){
		textures = new ArrayList<Texture[]>();
		initializeGrafikLib();
	}
	
	/**
	 * Builds the path from the constant's name, e.g. shine gives media/Grafiken/shine.png, cut
	 * into iPics frames across and iPicsY rows. Load errors are only printed: the slot then holds
	 * null but is still appended, which keeps later indices aligned with the enum.
	 */
	public void loadGraphic(SpriteName name, int iPics, int iPicsY, boolean normal) {
		Texture texture = null;
		BufferedImage image = null;
		
		
		try {
			image = ImageIO.read(new File("media/Grafiken/" + name.toString() + ".png"));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		try {
			texture = new Texture(Util.getResource("media/Grafiken/" + name.toString() + ".png"), GL11.GL_LINEAR);
			
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Written at textures.size() before the add below, so this is the entry's future index.
		// Float division: shine with 11 frames gives about 0.0909 per frame, 2 rows give 0.5, and
		// an iPics of 0 yields Infinity rather than an exception.
		textureGap[textures.size()] = 1f / iPics;
		textureGapY[textures.size()] = 1f / iPicsY;
		Texture[] texArray = new Texture[2];
		texArray[0] = texture;
		
		Texture textureNormal = null;
		// The normal map is the same name with a Normal suffix, e.g. WallCell loads
		// WallCellNormal.png; without this flag slot 1 stays null.
		if(normal){
			BufferedImage imageNormal = null;
			
			try {
				imageNormal = ImageIO.read(new File("media/Grafiken/" + name.toString() + "Normal.png"));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			try {
				textureNormal = new Texture(Util.getResource("media/Grafiken/" + name.toString() + "Normal.png"), GL11.GL_LINEAR);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			texArray[1] = textureNormal;
		}
		
		// Appended only after the gap values are written, so their index matches this entry.
		textures.add(texArray);
	}
	/**
	 * Works like loadGraphic but takes an explicit file path and never loads a normal map, so slot
	 * 1 is always null.
	 */
	public void loadGraphic2(String path, SpriteName name, int iPics, int iPicsY) {
		Texture texture = null;
		BufferedImage image = null;
		
		
		try {
			image = ImageIO.read(new File(path));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		try {
			texture = new Texture(Util.getResource(path), GL11.GL_LINEAR);
			
		} catch (IOException e) {
			e.printStackTrace();
		}

		textureGap[textures.size()] = 1f / iPics;
		textureGapY[textures.size()] = 1f / iPicsY;
		Texture[] texArray = new Texture[2];
		texArray[0] = texture;
		
		
		textures.add(texArray);
	}
	/**
	 * Loads one texture into testMatCap instead of the list; if the Texture constructor throws,
	 * testMatCap keeps its previous value.
	 */
	public void loadMatcap(String path) {
		Texture texture = null;
		BufferedImage image = null;
		
		
		try {
			image = ImageIO.read(new File(path));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		try {
			testMatCap = new Texture(Util.getResource(path), GL11.GL_LINEAR);
			
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	/**
	 * The call order here defines the list indices and must follow the SpriteName declaration
	 * order one to one.
	 */
	public void initializeGrafikLib() {
		loadMatcap("media/Grafiken/matcap.png");
		
		// Photographs come from a separate folder and are loaded as single-frame images.
		loadGraphic2("media/wikimedia/Cancer_cells.png", SpriteName._CancerCells, 1, 1);
		loadGraphic2("media/wikimedia/Macs_killing_cancer_cell.png", SpriteName._MacsCancer, 1, 1);
		loadGraphic2("media/wikimedia/SEM_blood_cells.png", SpriteName._Macs, 1, 1);
		loadGraphic2("media/wikimedia/Yersinia_pestis_Bacteria.png", SpriteName._yersinia, 1, 1);
		loadGraphic2("media/wikimedia/Cho_cells_adherend1.png", SpriteName._cho, 1, 1);
		loadGraphic2("media/wikimedia/Legionella_pneumophila_(SEM)_2.png", SpriteName._legionella, 1, 1);
		loadGraphic2("media/wikimedia/Chlamydomonas_TEM_07.png", SpriteName._chlamy, 1, 1);
		loadGraphic2("media/wikimedia/Hospital-associated_Methicillin-resistant_Staphylococcus_aureus_(MRSA)_Bacteria.png", SpriteName._hospital, 1, 1);
		loadGraphic2("media/wikimedia/Ebola_Virus_TEM_PHIL_1832_lores.png", SpriteName._ebola, 1, 1);
		loadGraphic2("media/wikimedia/Colorized_transmission_electron_micrograph_of_Avian_influenza_A_H5N1_viruses.png", SpriteName._h5n1, 1, 1);
		loadGraphic2("media/wikimedia/Stichotricha_secunda_-_400x_-_Macronuclei_(14994677881).png", SpriteName._sticho, 1, 1);
		loadGraphic2("media/wikimedia/Uroleptus_piscis_-_400x_-_175µ_(10003400483).png", SpriteName._uro, 1, 1);
		loadGraphic2("media/wikimedia/CSIRO_ScienceImage_1477_Protein_Crystals.png", SpriteName._protein, 1, 1);
		
		loadGraphic(SpriteName.background1, 1, 1, true);
		loadGraphic(SpriteName.background1Green, 1, 1, true);
		loadGraphic(SpriteName.background1Red, 1, 1, true);
		loadGraphic(SpriteName.background1Yellow, 1, 1, true);

		loadGraphic(SpriteName.rectDown, 1, 1, false);

		loadGraphic(SpriteName.shine, 11, 1, false);
		loadGraphic(SpriteName.shineEvil, 11, 1, false);
		loadGraphic(SpriteName.blackHole, 8, 1, false);

		loadGraphic(SpriteName.Obstacle, 1, 1, true);

		// Cell sheets have two rows (iPicsY 2), so each frame spans half the texture height.
		loadGraphic(SpriteName.Digest, 1, 2, true);
		loadGraphic(SpriteName.DigestEvil, 1, 2, true);
		loadGraphic(SpriteName.WallCell, 1, 2, true);
		loadGraphic(SpriteName.WallCellEvil, 1, 2, true);
		loadGraphic(SpriteName.MoveCells, 4, 2, true);
		loadGraphic(SpriteName.MoveCellsEvil, 4, 2, true);
		loadGraphic(SpriteName.ContactMoveCell, 4, 2, true);
		loadGraphic(SpriteName.ContactMoveCellEvil, 4, 2, true);
		loadGraphic(SpriteName.BreedCell, 8, 2, true);
		loadGraphic(SpriteName.BreedCellEvil, 8, 2, true);

		loadGraphic(SpriteName.Wall, 1, 1, true);
		loadGraphic(SpriteName.Wall2, 1, 1, true);
		loadGraphic(SpriteName.littleWall, 1, 1, true);
		loadGraphic(SpriteName.littleWall2, 1, 1, true);
		loadGraphic(SpriteName.WallCorner, 4, 1, true);

		loadGraphic(SpriteName.bubble, 5, 1, false);
		loadGraphic(SpriteName.bubbleEvil, 5, 1, false);
		loadGraphic(SpriteName.stream, 1, 1, false);
		loadGraphic(SpriteName.streamUp, 1, 1, false);

		loadGraphic(SpriteName.BackButton, 1, 1, false);
		loadGraphic(SpriteName.StartButton, 1, 1, false);
		loadGraphic(SpriteName.RemoveButton, 1, 1, false);

		// The level sheets hold 16 frames in one row.
		loadGraphic(SpriteName.level, 16, 1, false);
		loadGraphic(SpriteName.Level2, 16, 1, false);
		loadGraphic(SpriteName.LevelLocked, 16, 1, false);

		// Same file as MoveCells, loaded again without a normal map so the UI variant gets its own
		// slot.
		loadGraphic2("media/Grafiken/MoveCells.png", SpriteName.MoveCellsUI, 4, 2);
		loadGraphic2("media/Grafiken/ContactMoveCell.png", SpriteName.ContactMoveCellUI, 4, 2);
		loadGraphic2("media/Grafiken/BreedCell.png", SpriteName.BreedCellUI, 8, 2);
		loadGraphic2("media/Grafiken/Digest.png", SpriteName.DigestUI, 1, 2);
		loadGraphic(SpriteName.RemoveCell, 1, 1, false);
		loadGraphic(SpriteName.littleArrows, 4, 1, false);
		loadGraphic(SpriteName.textField, 9, 1, false);
		loadGraphic(SpriteName.timeLeft, 1, 1, false);
		loadGraphic(SpriteName.BackToSelect, 1, 1, false);
		loadGraphic(SpriteName.OverView, 1, 1, false);
		loadGraphic(SpriteName.rectangle, 3, 1, false);
		loadGraphic(SpriteName.rectangleBig, 3, 1, false);
		loadGraphic(SpriteName.graph, 3, 1, false);
		loadGraphic(SpriteName.statisticButton, 1, 1, false);
		loadGraphic(SpriteName.RotateButton, 1, 1, false);
		loadGraphic2("media/Grafiken/WallCell.png", SpriteName.WallCellUI, 1, 2);
		loadGraphic2("media/Grafiken/WallCellEvil.png", SpriteName.WallCellEvilUI, 1, 2);
		loadGraphic(SpriteName.QuestionButton, 1, 1, false);
		loadGraphic(SpriteName.PauseButton, 1, 1, false);
		loadGraphic(SpriteName.MouseLeft, 1, 1, false);
		loadGraphic(SpriteName.MouseRight, 1, 1, false);
		loadGraphic(SpriteName.MouseMiddle, 1, 1, false);
		loadGraphic(SpriteName.UpButton, 1, 1, false);
		loadGraphic(SpriteName.DownButton, 1, 1, false);
		loadGraphic(SpriteName.LeftButton, 1, 1, false);
		loadGraphic(SpriteName.RightButton, 1, 1, false);
		loadGraphic(SpriteName.OneToSixButton, 1, 1, false);
		loadGraphic(SpriteName.miniButton, 16, 1, false);
		loadGraphic(SpriteName.optionArrows, 2, 1, false);
		loadGraphic(SpriteName.Normal, 1, 1, false);
		loadGraphic(SpriteName.rect, 1, 1, false);
	}
}
