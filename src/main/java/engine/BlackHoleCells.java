package engine;

/**
 * Eine Zelle wird durch diesen Sprite dargestellt, wenn sie von einem BlackHole eingesaugt wurde
 */
public class BlackHoleCells extends RotatingSprite {
    Sprite attractor; //das Sprite welches die Zelle eingesaugt hat

    public BlackHoleCells(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
        super(xPos, yPos, xSize, ySize, imgName);
    }

    public void doLogic() {
        super.doLogic();
        shrink();
        // shrink lowers scale by 0.1 each frame, so the sprite removes itself once scale reaches 0
        // or below.
        if (scale <= 0) verschwinde();

    }

    public void verschwinde() {
        super.verschwinde();
        attractor = null;
    }

    /**
     * Lässt die Zelle auf den Attractor zufliegen
     */
    public void shrink() {
        double cos = Math.cos(rotation.getAngle() + Math.PI / 4);
        double sin = Math.sin(rotation.getAngle() + Math.PI / 4);
        // attractor must be set before the first doLogic; BlackHole sets it right after
        // construction.
        if (!attractor.isVerschwunden()) {
            // Moves a third of the remaining distance to the attractor's middle per frame, e.g. 90
            // becomes 60.
            xPos += (attractor.xPos + attractor.xSize / 2 - xPos) / 3;
            yPos += (attractor.yPos + attractor.ySize / 2 - yPos) / 3;
        }
        scale -= 0.1;
        // Adds a 1.6 drift along the rotation angle plus 45 degrees.
        xPos += (1.6f * cos);
        yPos += (1.6f * sin);
    }
}
