package engine;

import java.util.ArrayList;

/**
 * Is used for the creation of repeating tiles.
 *
 */
public class SpriteTiling {

    private ArrayList<Sprite> tileList;

    /**
     * constructor SpriteTiling.
     */
    public SpriteTiling() {
	if (tileList == null) {
	    tileList = new ArrayList<Sprite>();
	}
    }

    /**
     * fills an area with repeating tile sprites.
     * 
     * @param xPos
     *            indicates the x-coordinate of the origin.
     * @param yPos
     *            indicates the y-coordinate of the origin.
     * @param xSize
     *            indicates the size of the area in x-direction.
     * @param ySize
     *            indicates the size of the area in y-direction.
     * @param xSizeSprite
     *            indicates the size of a single tile in x-direction.
     * @param ySizeSprite
     *            indicates the size of a single tile in y-direction.
     * @param spriteName 
     *            represents the image that belongs to the tiles.
     */
    public void createTiling(int xPos, int yPos, int xSize, int ySize, int xSizeSprite, int ySizeSprite, GrafikLib.SpriteName spriteName) {

	// The step is one less than the tile size, so neighbouring tiles overlap by one unit, and a
	// tile size of 1 gives a step of 0 and a loop that never ends. Edge tiles are cut to the area:
	// xPos 0, xSize 100 and tile 40 place tiles at 0, 39 and 78, the last one 22 wide.
	for (int x = xPos; x <= xPos + xSize; x += xSizeSprite - 1) {
	    for (int y = yPos; y <= yPos + ySize; y += ySizeSprite - 1) {
		Sprite sprite = new Sprite(x, y, Math.min(xSizeSprite, (xPos + xSize) - x), Math.min(ySizeSprite, (yPos + ySize) - y), spriteName);
		tileList.add(sprite);
	    }
	}
    }

    /**
     * deletes the tiling image.
     * 
     * @return nothing.
     */
    public void deleteTiling() {
	for (Sprite tile : tileList) {
	    tile.verschwinde();
	}
	// createTiling only appends, so without this clear a second call would keep both sets of
	// tiles.
	tileList.clear();
    }

    /**
     * setSpriteName sets the image of all tiles.
     * 
     * @param spriteName 
     *            represents the name of the sprite.
     * @return nothing.
     */
    public void setSpriteName(GrafikLib.SpriteName spriteName) {
	for (Sprite tile : tileList) {
	    // Only tiles already in the list change, and the field is written directly rather than
	    // through setImgName.
	    tile.imgName = spriteName;
	}
    }

}
