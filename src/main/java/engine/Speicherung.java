/*
 * Reads and writes plain text files with one value per line, holding unlocked levels, cell
 * layouts, level parameters and display settings. Each instance works on `file`, which setFile
 * points at a path and creates empty if it does not exist yet. Save methods gather values from
 * static fields of Level, Option, Sprachen, BigThread and the chain that starts at
 * Object.headObject. Load methods put values back into those statics or build Cell and Organism
 * objects from them. Cell files hold a count line followed by x, y, type and picture for each
 * cell, and a count of -1 marks a slot that is a spawn point. loadLevel links the pieces: it
 * checks numbered slot files next to the level file, reads the parameters and passes the slot
 * names to Level.lev.createLevel.
 */
package engine;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Speicherung {
	
	/**
	 * The file that every load and save method opens; copyLevels uses only fileName.
	 */
	public File file;
	/**
	 * Base name for the numbered slot files; loadLevel and copyLevels add "1".."6" and
	 * "_evil1".."_evil6" to it.
	 */
	private String fileName;
	/**
	 * Holds the most recent instance built with the no-arg constructor, including the temporary
	 * ones that loadLevel creates.
	 */
	public static Speicherung speicherung;
	
	public Speicherung(){
		speicherung = this;
	}
	
	/**
	 * Sets only the base name; `file` stays unset until setFile is called, and copyLevels needs
	 * nothing more.
	 */
	public Speicherung(String name){
		fileName = name;
	}
	
	/**
	 * Returns the first eight lines in order; because readLine returns null at end of stream, a
	 * shorter file leaves null entries at the end.
	 */
	public ArrayList<String> loadPets() throws IOException, NumberFormatException{
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
		BufferedReader reader = new BufferedReader(streamReader);
		ArrayList<String> petList = new ArrayList<String>();
		
		for(int i = 0; i < 8; i++){
			petList.add(reader.readLine());
		}
		streamReader.close();
		reader.close();
		
		return petList;
	}
	
	/**
	 * Writes sixteen lines in index order, "1" for an unlocked level and "0" for a locked one;
	 * loadUnlockedLevels reads the same order.
	 */
	public void saveUnlockedLevels() throws IOException{
		BufferedWriter out = new BufferedWriter(new FileWriter(file));

		for(int i = 0; i < 16; i++){
			if(Level.levelUnlocked[i]){
				out.write(Integer.toString(1));
			}else{
				out.write(Integer.toString(0));
			}
			out.newLine();
		}
		
		out.close();
	}
	
	public void loadUnlockedLevels() throws IOException{
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
		BufferedReader reader = new BufferedReader(streamReader);
		
		for(int i = 0; i < 16; i++){
			String line = reader.readLine();
			// Only an exact "0" locks a level; any other text, such as "1" or "2", unlocks it.
			if(line.compareTo("0") == 0){
				Level.levelUnlocked[i] = false;
			}else{
				Level.levelUnlocked[i] = true;
			}
		}
		streamReader.close();
		reader.close();
	}
	
	/**
	 * Replaces the file's whole content with the one number and a line break.
	 */
	public void saveSingleInt(int singleInt) throws IOException{
		BufferedWriter out = new BufferedWriter(new FileWriter(file));
		out.write(String.valueOf(singleInt));
		out.newLine();
		out.close();
	}
	
	/**
	 * Positions are stored relative to (xBegin, yBegin), so the loaders can place the layout
	 * anywhere by adding their own offset; a cell at 532,300 with begin 500,300 is saved as 32 and
	 * 0.
	 */
	public void saveCells(int xBegin, int yBegin) throws IOException{
		BufferedWriter out = new BufferedWriter(new FileWriter(file));
		ArrayList<Integer> cellArray = new ArrayList<>();
		int typ;
		
		// four values per cell: x, y, type, picture
		for(Object obj = Object.headObject; obj != null; obj = obj.getNextObject()){
			// Only Cell entries of the global object chain are saved, in chain order; every other
			// object is skipped.
			if(obj instanceof Cell){
				cellArray.add(((Cell) obj).getxPos() - xBegin);
				cellArray.add(((Cell) obj).getyPos() - yBegin);
				// Any sprite the switch does not list falls through to default and is saved as
				// type 0. The codes 0, 1, 4, 5 and 6 are the ones the loaders' switches accept.
				typ = 0;
				switch(((Cell) obj).getImgName()){
				case WallCell:
					typ = 0;
					break;
				case BreedCell:
					typ = 1;
					break;
				case MoveCells:
					typ = 4;
					break;
				case ContactMoveCell:
					typ = 5;
					break;
				case Digest:
					typ = 6;
					break;
				default:
					break;
				}
				cellArray.add(typ);
				cellArray.add(((Cell) obj).currentPic);
			}
		}

		// The first line counts values, not cells: three cells give 12. The loaders step by 4 up
		// to this number.
		out.write(String.valueOf(cellArray.size()));
		out.newLine();
		
		for(Integer inti: cellArray){
			out.write(String.valueOf(inti));
			out.newLine();
		}
		out.close();
	}
	
	/**
	 * Builds free-standing good cells shifted by the offset and adds one to Cell.goodCells for
	 * each cell. Returns true when the count line is 0 or the -1 spawn marker, and false when
	 * cells were read.
	 */
	public boolean loadCells(int xOffset, int yOffset) throws IOException, NumberFormatException{
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
		BufferedReader reader = new BufferedReader(streamReader);
		String line = reader.readLine();
		int gesamt = 0, xPos, yPos, typ, pic;
		ArrayList<Cell> cellList = new ArrayList<>();
		gesamt = Integer.valueOf(line);

		
		// A -1 count marks a spawn slot, so no cell lines follow and none are read.
		if(gesamt != -1){
			
			for(int i = 0; i < gesamt; i += 4){
				xPos = Integer.valueOf(reader.readLine()) + xOffset;
				yPos = Integer.valueOf(reader.readLine()) + yOffset;
				typ = Integer.valueOf(reader.readLine());
				pic = Integer.valueOf(reader.readLine());
				Cell cell = null;
				
				
				switch(typ){
				case 0:
					cell = new Cell(xPos, yPos, 32, 32, GrafikLib.SpriteName.WallCell); Cell.goodCells++;
					break;
				case 1:
					cell = new Cell(xPos, yPos, 32, 32, GrafikLib.SpriteName.BreedCell); Cell.goodCells++;
					break;
				case 4:
					cell = new Cell(xPos, yPos, 32, 32, GrafikLib.SpriteName.MoveCells); Cell.goodCells++;
					break;
				case 5:
					cell = new Cell(xPos, yPos, 32, 32, GrafikLib.SpriteName.ContactMoveCell); Cell.goodCells++;
					break;
				case 6:
					cell = new Cell(xPos, yPos, 32, 32, GrafikLib.SpriteName.Digest); Cell.goodCells++;
					break;
				default:
					break;
				}
				// Pictures are first set as saved; correctPicture2 then runs in a second pass,
				// only after every cell of the file exists.
				cell.setCurrentPic(pic);
				cellList.add(cell);
			}
		}
			
		for(Cell cell: cellList){
			cell.correctPicture2();
		}
		streamReader.close();
		reader.close();
		if(gesamt > 0)
			return false;
		else
			return true;
	}
	
	/**
	 * Reads the same format as loadCells but creates the evil sprite for each type code and counts
	 * the cells in Cell.evilCells instead.
	 */
	public boolean loadEvilCells(int xOffset, int yOffset) throws IOException, NumberFormatException{
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
		BufferedReader reader = new BufferedReader(streamReader);
		String line = reader.readLine();
		int gesamt = 0, xPos, yPos, typ, pic;
		
		ArrayList<Cell> cellList = new ArrayList<>();
		gesamt = Integer.valueOf(line);
		
		if(gesamt != -1){
			
			for(int i = 0; i < gesamt; i += 4){
				xPos = Integer.valueOf(reader.readLine()) + xOffset;
				yPos = Integer.valueOf(reader.readLine()) + yOffset;
				typ = Integer.valueOf(reader.readLine());
				pic = Integer.valueOf(reader.readLine());	
				Cell cell = null;
				
				
				switch(typ){
				case 0:
					cell = new Cell(xPos, yPos, 32, 32, GrafikLib.SpriteName.WallCellEvil); Cell.evilCells++;
					break;
				case 1:
					cell = new Cell(xPos, yPos, 32, 32, GrafikLib.SpriteName.BreedCellEvil); Cell.evilCells++;
					break;
				case 4:
					cell = new Cell(xPos, yPos, 32, 32, GrafikLib.SpriteName.MoveCellsEvil); Cell.evilCells++;
					break;
				case 5:
					cell = new Cell(xPos, yPos, 32, 32, GrafikLib.SpriteName.ContactMoveCellEvil); Cell.evilCells++;
					break;
				case 6:
					cell = new Cell(xPos, yPos, 32, 32, GrafikLib.SpriteName.DigestEvil); Cell.evilCells++;
					break;
				default:
					break;
				}
				cell.setCurrentPic(pic);
				cellList.add(cell);
			}
		}
		for(Cell cell: cellList){
			cell.correctPicture2();
		}
		streamReader.close();
		reader.close();
		if(gesamt > 0)
			return false;
		else
			return true;
	}
	
	/**
	 * Builds one organism from a cell file, or returns null when the count line is -1 or missing.
	 */
	public Organism loadLivingCells(int xOffset, int yOffset) throws IOException, NumberFormatException{
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
		BufferedReader reader = new BufferedReader(streamReader);
		String line = reader.readLine();
		int gesamt, xPos, yPos, typ, pic, xDna, yDna;
		
		Organism organism = null;
		// An empty file, as setFile creates it for a missing slot, holds no organism either.
		gesamt = line == null ? -1 : Integer.valueOf(line);

		if(gesamt != -1){			
			
			// Each loaded cell gets a fresh, non-evil organism with empty dna grids sized
			// Organism.dnaLength on both sides.
			organism = new Organism();
			ArrayList<Cell> cellList = new ArrayList<>();
			organism.setDna(new int[Organism.dnaLength][Organism.dnaLength][2]);
			organism.setDna2(new Cell[Organism.dnaLength][Organism.dnaLength]);
			organism.setEvil(false);
			// The count line holds four values per cell: 12 gives a cell count of 3 and a required
			// energy of 3.
			organism.setCellCount(gesamt / 4);
			organism.setRequiredEnergy(organism.getCellCount());
			
			for(int i = 0; i < gesamt; i += 4){
				xPos = Integer.valueOf(reader.readLine());
				yPos = Integer.valueOf(reader.readLine());
				
				typ = Integer.valueOf(reader.readLine());
				pic = Integer.valueOf(reader.readLine());	
				Cell cell = Cell.createCell(xPos + xOffset, yPos + yOffset, typ, 0f, false, pic);
				// The grid index comes from the saved relative position, without the offset
				// argument: 72 gives 2 and 35 gives 0.
				xDna = xPos / 36;
				yDna = yPos / 36;
				
				cell.organism = organism;
				// Every cell is placed in the dna2 grid before createDna receives the full list
				// below.
				cell.organism.getDna2()[xDna][yDna] = cell;
				cell.setxCell(xDna);
				cell.setyCell(yDna);
				cellList.add(cell);
			}
			
			organism.createDna(cellList);
			
			for(Cell cell: cellList){
				// Only wall and digest cells redraw, and only after all cells are linked to the
				// organism.
				if(cell.imgName == GrafikLib.SpriteName.WallCell || cell.imgName == GrafikLib.SpriteName.Digest)
					cell.updatePicture();
			}
		}
		
		streamReader.close();
		reader.close();
		return organism;
	}
	
	/**
	 * Mirrors loadLivingCells for the opposing side: the organism is marked evil and each type
	 * code is passed to createCell raised by 20 with the evil flag set.
	 */
	public Organism loadEvilLivingCells(int xOffset, int yOffset) throws IOException, NumberFormatException{
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
		BufferedReader reader = new BufferedReader(streamReader);
		String line = reader.readLine();
		int gesamt, xPos, yPos, typ, pic, xDna, yDna;
		Organism organism = null;
		// An empty file, such as one setFile has just created, gives a null line and therefore no
		// organism.
		gesamt = line == null ? -1 : Integer.valueOf(line);

		if(gesamt != -1){			
			organism = new Organism();
			ArrayList<Cell> cellList = new ArrayList<>();
			organism.setDna(new int[Organism.dnaLength][Organism.dnaLength][2]);
			organism.setDna2(new Cell[Organism.dnaLength][Organism.dnaLength]);
			organism.setEvil(true);
			organism.setCellCount(gesamt / 4);
			organism.setRequiredEnergy(organism.getCellCount());
			
			for(int i = 0; i < gesamt; i += 4){
				xPos = Integer.valueOf(reader.readLine());
				yPos = Integer.valueOf(reader.readLine());
				
				typ = Integer.valueOf(reader.readLine());
				pic = Integer.valueOf(reader.readLine());	
				Cell cell = Cell.createCell(xPos + xOffset, yPos + yOffset, typ + 20, 0f, true, pic);
				cell.organism = organism;
				xDna = xPos / 36;
				yDna = yPos / 36;
				
				cell.organism.getDna2()[xDna][yDna] = cell;
				cell.setxCell(xDna);
				cell.setyCell(yDna);
				cellList.add(cell);
			}
			
			organism.createDna(cellList);
			
			for(Cell cell: cellList){
				if(cell.imgName == GrafikLib.SpriteName.WallCellEvil || cell.imgName == GrafikLib.SpriteName.DigestEvil){}
			}
		}
		streamReader.close();
		reader.close();
		return organism;
	}
	
	/**
	 * Like loadLivingCells, but the side is chosen by `evil`. Cells are not entered into dna2; the
	 * organism is wired up by connectBig and then marked big. The count line is parsed without a
	 * null check.
	 */
	public Organism loadBigLivingCells(int xOffset, int yOffset, boolean evil) throws IOException, NumberFormatException{
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
		BufferedReader reader = new BufferedReader(streamReader);
		String line = reader.readLine();
		int gesamt, xPos, yPos, typ, pic, xDna, yDna;
		Organism organism = null;
		gesamt = Integer.valueOf(line);

		if(gesamt != -1){			
			organism = new Organism();
			ArrayList<Cell> cellList = new ArrayList<>();
			organism.setDna(new int[Organism.dnaLength][Organism.dnaLength][2]);
			organism.setDna2(new Cell[Organism.dnaLength][Organism.dnaLength]);
			organism.setEvil(evil);
			organism.setCellCount(gesamt / 4);
			organism.setRequiredEnergy(organism.getCellCount());
			
			for(int i = 0; i < gesamt; i += 4){
				Cell cell;
				xPos = Integer.valueOf(reader.readLine());
				yPos = Integer.valueOf(reader.readLine());
				typ = Integer.valueOf(reader.readLine());
				pic = Integer.valueOf(reader.readLine());	

				if(evil){
					cell = Cell.createCell(xPos + xOffset, yPos + yOffset, typ + 20, 0f, true, pic);
				}else{
					cell = Cell.createCell(xPos + xOffset, yPos + yOffset, typ, 0f, false, pic);
				}
				// The grid indices are stored only on the cell itself; connectBig gets the whole
				// list afterwards.
				xDna = xPos / 36;
				yDna = yPos / 36;
				cell.setxCell(xDna);
				cell.setyCell(yDna);

				cell.organism = organism;
				cellList.add(cell);
			}
			organism.connectBig(cellList);
			organism.setBig(true);
			
			for(Cell cell: cellList){
				if(cell.imgName == GrafikLib.SpriteName.WallCell || cell.imgName == GrafikLib.SpriteName.Digest || cell.imgName == GrafikLib.SpriteName.WallCellEvil){}
				else if(cell.imgName == GrafikLib.SpriteName.DigestEvil){}
			}
		}
		streamReader.close();
		reader.close();
		return organism;
	}
	
	/**
	 * Writes eight lines in a fixed order: evolution, sunEnergy, cellsToConvert, recreation,
	 * magic, maxTime, reflection, blackHole. Flags are written as 1 or 0. loadLevel and
	 * loadParameter read the lines in this same order.
	 */
	public void saveLevel() throws IOException{
		BufferedWriter out = new BufferedWriter(new FileWriter(file));
		ArrayList<Integer> saveArray = new ArrayList<>();
		
		if(Level.evolution)
			saveArray.add(1);
		else
			saveArray.add(0);
		
		if(Level.sunEnergy)
			saveArray.add(1);
		else
			saveArray.add(0);
		
		saveArray.add(Level.cellsToConvert);
		
		if(Level.recreation)
			saveArray.add(1);
		else
			saveArray.add(0);
		
		if(Level.magic)
			saveArray.add(1);
		else
			saveArray.add(0);
		
		saveArray.add(Level.maxTime);
		
		if(Level.reflection)
			saveArray.add(1);
		else
			saveArray.add(0);
		
		if(Level.blackHole)
			saveArray.add(1);
		else
			saveArray.add(0);
		

		for(Integer inti: saveArray){
			out.write(String.valueOf(inti));
			out.newLine();
		}
		
		out.close();
	}
	
	/**
	 * Works out the names of the twelve slot files, reads the eight parameter lines, builds the
	 * level and returns the good and evil name lists in that order.
	 */
	public ArrayList<ArrayList<String>> loadLevel() throws IOException, NumberFormatException{
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
		BufferedReader reader = new BufferedReader(streamReader);
		ArrayList<String> cellList = new ArrayList<>();
		ArrayList<String> cellListEvil = new ArrayList<>();
		
		// For slots 1 to 6, a spawn slot is replaced by Level.cellToCreate or
		// Level.cellToCreateEvil, and any other slot keeps its own file name.
		for(int i = 1; i < 7; i++){
			// A separate instance keeps this.file on the parameter file. Its setFile call also
			// creates any missing slot file as an empty file, and checkIfSpawn then reports that
			// file as no spawn.
			Speicherung sp = new Speicherung();
			sp.setFile(fileName + i);
			
			if(sp.checkIfSpawn())
				cellList.add(Level.cellToCreate);
			else
				cellList.add(fileName + i);
			
			sp.setFile(fileName + "_evil" + i);
			
			if(sp.checkIfSpawn())
				cellListEvil.add(Level.cellToCreateEvil);
			else
				cellListEvil.add(fileName + "_evil" + i);
		}
		
		String evo = reader.readLine();
		Integer evolution = Integer.valueOf(evo);
		// Evolution is parsed as a number, so any value other than 0 enables it; the other flags
		// are compared as text with "0".
		if(evolution == 0)
			Level.evolution = false;
		else
			Level.evolution = true;
		
		String sun = reader.readLine();
		if(sun.compareTo("0")== 0)
			Level.sunEnergy = false;
		else
			Level.sunEnergy = true;
		
		String toConv = reader.readLine();
		Level.cellsToConvert = Integer.valueOf(toConv);
		
		String recreation = reader.readLine();
		if("0".equals(recreation))
			Level.recreation = false;
		else
			Level.recreation = true;
		
		String magic = reader.readLine();
		if("0".equals(magic))
			Level.magic = false;
		else
			Level.magic = true;
		
		String time = reader.readLine();
		Level.maxTime = Integer.valueOf(time);
		// Integer division: a maxTime of 900 gives a levelDuration of 30.
		MusicGeneration.levelDuration = Level.maxTime / 30;
		
		String reflection = reader.readLine();
		if(reflection.compareTo("0") == 0)
			Level.reflection = false;
		else
			Level.reflection = true;
		
		String blackHole = reader.readLine();
		if(blackHole.compareTo("0") == 0)
			Level.blackHole = false;
		else
			Level.blackHole = true;
		
		// The black hole is created at a fixed position before createLevel runs.
		if(Level.blackHole){
			new BlackHole(1450, 850, 128, 128, GrafikLib.SpriteName.blackHole);
		}
		
		Level.lev.createLevel(5, 3, cellList, cellListEvil);
		streamReader.close();
		reader.close();
		ArrayList<ArrayList<String>> lists = new ArrayList<>();
		lists.add(cellList);
		lists.add(cellListEvil);	
		return lists;
	}
	
	/**
	 * Reads the same eight lines as loadLevel and sets only the Level statics. It checks no slots,
	 * leaves MusicGeneration alone, creates no black hole and does not call createLevel.
	 */
	public void loadParameter() throws IOException, NumberFormatException{
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
		BufferedReader reader = new BufferedReader(streamReader);
				
		String evo = reader.readLine();
		Integer evolution = Integer.valueOf(evo);
		if(evolution == 0)
			Level.evolution = false;
		else
			Level.evolution = true;
		
		String sun = reader.readLine();
		if(sun.compareTo("0")== 0)
			Level.sunEnergy = false;
		else
			Level.sunEnergy = true;
		
		String toConv = reader.readLine();
		Level.cellsToConvert = Integer.valueOf(toConv);
		
		String recreation = reader.readLine();
		if("0".equals(recreation))
			Level.recreation = false;
		else
			Level.recreation = true;
		
		String magic = reader.readLine();
		if("0".equals(magic))
			Level.magic = false;
		else
			Level.magic = true;
		
		String time = reader.readLine();
		Level.maxTime = Integer.valueOf(time);
		
		String reflection = reader.readLine();
		if(reflection.compareTo("0") == 0)
			Level.reflection = false;
		else
			Level.reflection = true;
		
		String blackHole = reader.readLine();
		if(blackHole.compareTo("0") == 0)
			Level.blackHole = false;
		else
			Level.blackHole = true;
		
		
		streamReader.close();
		reader.close();
	}
	
	/**
	 * Copies the main file and all twelve slot files, plain and evil 1 to 6, to the new base name.
	 * Only fileName is used, so setFile is not needed first.
	 */
	public void copyLevels(String newLevelName) throws IOException, NumberFormatException{
		Help.copyFiles(fileName, newLevelName);
		
		for(int i = 1; i < 7; i++){
			Help.copyFiles(fileName + i, newLevelName + i);
			Help.copyFiles(fileName + "_evil" + i, newLevelName + "_evil" + i);
		}
	}
	
	/**
	 * Only the first line is inspected. "-1" is the marker that saveCells never writes, since its
	 * count is never negative. An empty file, as setFile creates it, is no spawn.
	 */
	public boolean checkIfSpawn() throws IOException{
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
		BufferedReader reader = new BufferedReader(streamReader);
		String check = reader.readLine();

		// With the literal on the left, a null first line from an empty file simply gives false.
		if("-1".equals(check)){
			streamReader.close();
			reader.close();
			return true;
		}
		streamReader.close();
		reader.close();
		return false;		
	}
	
	/**
	 * True only when the first line is exactly "0" or missing, meaning a cell file with no cells, as
	 * opposed to the -1 marker.
	 */
	public boolean checkIfEmpty() throws IOException{
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
		BufferedReader reader = new BufferedReader(streamReader);
		String check = reader.readLine();

		// The null check comes first, so an empty file counts as empty instead of failing on
		// compareTo.
		if(check == null || check.compareTo("0") == 0){
			streamReader.close();
			reader.close();
			return true;
		}
		streamReader.close();
		reader.close();
		return false;		
	}
	
	/**
	 * Writes, one per line: fullscreen, language (0 for Deutsch, 1 for Englisch), xRes, yRes,
	 * vSync, music, sound and the fps code (0 to 3, for 20, 30, 60 and unlimited). loadSettings
	 * reads the same order.
	 */
	public void saveSettings() throws IOException{
		BufferedWriter out = new BufferedWriter(new FileWriter(file));
		ArrayList<Integer> settingArray = new ArrayList<>();
		
		if(Option.fullscreen)
			settingArray.add(1);
		else
			settingArray.add(0);
		
		switch(Sprachen.sprache){
		case Deutsch:
			settingArray.add(0);
			break;
		case Englisch:
			settingArray.add(1);
			break;
		default:
			break;
		}
		
		settingArray.add(BigThread.xRes);
		settingArray.add(BigThread.yRes);
		
		if(Option.vSync)
			settingArray.add(1);
		else
			settingArray.add(0);
		
		if(Option.music)
			settingArray.add(1);
		else
			settingArray.add(0);
		
		if(Option.sound)
			settingArray.add(1);
		else
			settingArray.add(0);
		
		switch(Option.fps){
		case fps20:
			settingArray.add(0);
			break;
		case fps30:
			settingArray.add(1);
			break;
		case fps60:
			settingArray.add(2);
			break;
		case fpsUnlimited:
			settingArray.add(3);
			break;
		default:
			break;
		}
		
		for(Integer inti: settingArray){
			out.write(String.valueOf(inti));
			out.newLine();
		}
		out.close();
	}
	
	/**
	 * Reads the lines in saveSettings order. An unknown language code falls back to Englisch and
	 * an unknown fps code to fps30. The language is set in both Sprachen.sprache and
	 * Option.sprache.
	 */
	public void loadSettings() throws IOException, NumberFormatException{
		InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file));
		BufferedReader reader = new BufferedReader(streamReader);
		
		// Only an exact 1 enables a flag; 0 or any other number disables it.
		if(Integer.valueOf(reader.readLine()) == 1)
			Option.fullscreen = true;
		else
			Option.fullscreen = false;
		
		switch(Integer.valueOf(reader.readLine())){
		case 0:
			Sprachen.sprache = Sprachen.Sprache.Deutsch;
			Option.sprache = Sprachen.Sprache.Deutsch;
			break;
		case 1:
			Sprachen.sprache = Sprachen.Sprache.Englisch;
			Option.sprache = Sprachen.Sprache.Englisch;
			break;
		default:
			Sprachen.sprache = Sprachen.Sprache.Englisch;
			Option.sprache = Sprachen.Sprache.Englisch;
			break;
		}
		
		BigThread.xRes = Integer.valueOf(reader.readLine());
		BigThread.yRes = Integer.valueOf(reader.readLine());
		
		if(Integer.valueOf(reader.readLine()) == 1)
			Option.vSync = true;
		else
			Option.vSync = false;
		
		if(Integer.valueOf(reader.readLine()) == 1)
			Option.music = true;
		else
			Option.music = false;
		
		if(Integer.valueOf(reader.readLine()) == 1)
			Option.sound = true;
		else
			Option.sound = false;
		
		switch(Integer.valueOf(reader.readLine())){
		case 0:
			Option.fps = Option.Fps.fps20;
			break;
		case 1:
			Option.fps = Option.Fps.fps30;
			break;
		case 2:
			Option.fps = Option.Fps.fps60;
			break;
		case 3:
			Option.fps = Option.Fps.fpsUnlimited;
			break;
		default:
			Option.fps = Option.Fps.fps30;
			break;
		}
		
		streamReader.close();
		reader.close();
	}
	
	/**
	 * Replaces both file and fileName. If the file does not exist it is created empty and any
	 * IOException is ignored, so the readers meet an empty file: loadLivingCells returns null,
	 * checkIfEmpty returns true and checkIfSpawn returns false.
	 */
	public void setFile(String fileName){
		file = new File(fileName);
		this.fileName = fileName;
		try {
			file.createNewFile();
		} catch (IOException e) { }
	}
}
