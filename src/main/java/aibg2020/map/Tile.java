/*
 * Base for every grid cell, holding its x column, its y row and a tileType string that the
 * subclass constructors set for JSON.
 */
package aibg2020.map;

public abstract class Tile {

    private int x;
    private int y;
    private String tileType;

    public Tile(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public String getTileType() {
        return this.tileType;
    }

    public void setTileType(String type) {
       this.tileType = type;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
