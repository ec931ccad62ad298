package aibg2020.entities;

/**
 * A step on the map. Rows are y, so NORTH goes up a row.
 */
public enum Direction {
    /**
     * y grows downward, so NORTH lowers y by one.
     */
    NORTH(0, -1),
    SOUTH(0, 1),
    WEST(-1, 0),
    EAST(1, 0);

    public final int dx;
    public final int dy;

    Direction(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
