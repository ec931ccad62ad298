/*
 * A grid cell tagged BLOCKTILE that holds only its coordinates.
 */
package aibg2020.map;

public class BlockTile extends Tile {

    public BlockTile(int x, int y) {
        super(x, y);
        this.setTileType("BLOCKTILE");
    }


}
