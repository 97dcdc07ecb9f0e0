/*
 * Keeps engine objects in a static doubly linked list bounded by headObject and tailObject. The
 * default constructor links each new object right after headObject. doTheLogic walks the list from
 * the head, calling doLogic on each node, and verschwinde unlinks an object and marks it gone.
 * tempObject holds the walk's next node and is moved forward by remove, so objects can be removed
 * during a walk.
 */
package engine;

public class Object {

    protected boolean verschwunden = false;

    private Object nextObject, lastObject;

    public static Object headObject, tailObject;
    public static Object tempObject;

    /**
     * headObject and its successor must already exist, or add fails with a NullPointerException.
     */
    public Object() {
        add();
    }

    /**
     * Builds an object without linking it into the list.
     */
    public Object(boolean guard) {

    }

    public void doLogic() {
        if (isVerschwunden()) {
            return;
        }
    }

    private void add() {
        // Objekt verweisen auf seine nachbarn im netzwerk
        setNextObject(headObject.getNextObject());
        getNextObject().setLastObject(this);

        setLastObject(headObject);
        headObject.setNextObject(this);
        if (getLastObject() == null) {
        }

    }

    private void remove() {
        // schutz vor removen des naechsten objekts
        if (tempObject == this) {
            tempObject = nextObject;
        }
        // Unlinks only once; after verschwinde sets the flag, later calls leave the links alone.
        if (verschwunden == false) {

            getLastObject().setNextObject(getNextObject());
            getNextObject().setLastObject(getLastObject());

            lastObject = null;
            nextObject = null;
        }
    }

    public static void clearIntrusiveList() {
        Object object = headObject;

        // objectLoop leeren
        tempObject = object.getNextObject();
        object.setNextObject(null);
        object = tempObject;

        // Each verschwinde unlinks its node, so the successor is read first, before remove clears
        // nextObject.
        while (object != tailObject) {
            tempObject = object.getNextObject();
            object.verschwinde();
            object = tempObject;

        }
        object.setLastObject(null);
        BigThread.createGuards();
    }

    public static void doTheLogic() {
        Object object = headObject;
        // Head and tail are visited too, since the loop stops only at the null after the tail.
        while (object != null) {
            tempObject = object.getNextObject();
            object.doLogic();
            object = tempObject;
        }
    }

    public void verschwinde() {

        // remove has to run before the flag is set, because it only unlinks while verschwunden is
        // still false.
        remove();
        setVerschwunden(true);
    }

    // Getter und Setter


    public boolean isVerschwunden() {
        return verschwunden;
    }

    public void setVerschwunden(boolean verschwunden) {
        this.verschwunden = verschwunden;
    }

    public Object getNextObject() {
        return nextObject;
    }

    public void setNextObject(Object nextObject) {
        this.nextObject = nextObject;
    }

    public Object getLastObject() {
        return lastObject;
    }

    public void setLastObject(Object lastObject) {
        this.lastObject = lastObject;
    }
}
