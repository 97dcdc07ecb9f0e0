package engine;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

/**
 * Ein Sprite das Zellen anzieht.
 *
 */
public class BlackHole extends Sprite {
    private int xMiddle, yMiddle; //ungefähre Mitte
    private float xMiddleFloat, yMiddleFloat;
    private boolean activated = true; //ob ein BlackHole gerade wirkt

    /**
     *
     * @param xPos obere linke ecke
     * @param yPos obere linke ecke
     * @param xSize breite
     * @param ySize höhe
     * @param imgName Bildes das benutzt werden soll.
     */
    public BlackHole(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
        super(xPos, yPos, xSize, ySize, imgName);
        xMiddle = xPos + xSize / 2;
        yMiddle = yPos + ySize / 2;
        // The middle in world units, to compare with body positions.
        xMiddleFloat = xMiddle / BodySprite.scale;
        yMiddleFloat = yMiddle / BodySprite.scale;
    }

    public void doLogic() {
        super.doLogic();
        if (activated) pullCells();

        // The animation loops through frames 0 to 7.
        if (currentPic == 7) currentPic = 0;
        else currentPic++;
    }

    /**
     * Zieht die Zellen an und verändert ihre Geschwindigkeit
     */
    private void pullCells() {

        // Queries a 400 by 400 square centred on the middle.
        for (Body body : AABBCheck.findBodys (xMiddle - 200, yMiddle - 200, 400, 400)) {
            float xDistance = body.getWorldCenter().x - xMiddleFloat;
            float yDistance = body.getWorldCenter().y - yMiddleFloat;
            //für schlucken der Zellen
            if (Math.abs(xDistance) < 1 && Math.abs(yDistance) < 1) {
                // Every body this close must carry a Cell as user data. It is swapped for a
                // BlackHoleCells with the same position, rotation and frame.
                Cell cell = (Cell) body.getUserData();
                BlackHoleCells rot = new BlackHoleCells(cell.getxPos(), cell.getyPos(), 32, 32, cell.getImgName());
                rot.setRotation(cell.getBody().getTransform().q);
                rot.attractor = this;
                rot.setCurrentPic(cell.getCurrentPic());
                cell.verschwinde();
            } else {
                // Each frame moves velocity 0.4 toward the middle on each axis. A body exactly
                // level with the middle on either axis gets no pull.
                if (xDistance != 0 && yDistance != 0) body.setLinearVelocity(new Vec2(body.getLinearVelocity().x - 0.4f / Math.signum(xDistance), body.getLinearVelocity().y - 0.4f / (Math.signum(yDistance))));
            }
        }
    }

    /**
     * Sobald ein Black Hole tot sein soll rufe diese Methode auf
     */
    public void deactivate() {
        activated = false;
    }
}
