/*
 * Piece that shrinks while drifting toward the cell digesting it, and removes itself once its
 * scale reaches zero or below. setDigestCell and setRotation must be called before the first logic
 * tick, since shrink reads both without checks.
 */
package engine;

public class ShrinkCell extends RotatingSprite{

	
	private Cell digestCell;
	

	public ShrinkCell(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
	}

	public void doLogic() {
		super.doLogic();

		shrink();

		if (scale <= 0)
			verschwinde();

	}

	public void verschwinde() {
		super.verschwinde();
		digestCell = null;
	}

	public void shrink() {
		
		// Drift direction is the stored rotation turned by a quarter pi; each tick adds 1.6 pixels
		// along it after the pull toward the cell.
		double cos = Math.cos(rotation.getAngle() + Math.PI/4);
		double sin = Math.sin(rotation.getAngle() + Math.PI/4);
		
		// move towards the digesting cell while it still exists
		if (!digestCell.isVerschwunden()) {
			// Closes a third of the gap to a point 16 pixels from the cell along its body angle
			// plus a quarter pi; a gap of 30 moves 10, and the sum is truncated back to the
			// integer position.
			this.xPos += (digestCell.xPos + 16 * Math.cos((digestCell.getBody().getTransform().q.getAngle()+Math.PI/4)) - this.xPos) / 3d;
			this.yPos += (digestCell.yPos + 16 * Math.sin((digestCell.getBody().getTransform().q.getAngle()+Math.PI/4)) - this.yPos) / 3d;
		}

		
		// Scale starts at 1, so about ten ticks pass before removal.
		scale -= 0.1;
		
		xPos += 1.6f * cos;
		yPos += 1.6f * sin;

	}

	public Cell getDigestCell() {
		return digestCell;
	}

	public void setDigestCell(Cell digestCell) {
		this.digestCell = digestCell;
	}
}
