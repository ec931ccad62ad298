/*
 * A diggable grid cell holding one part, with a digging level that starts at
 * GameParameters.DIGGING_LEVEL and is counted down by dig until the tile counts as dug.
 */
package aibg2020.map;

import aibg2020.entities.Part;
import aibg2020.entities.Player;
import aibg2020.game.GameParameters;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class DigTile extends Tile {

    private Part part;
    private Player player;
    private boolean dug;
    private int diggingLevel;

    public DigTile(Part part, int x, int y) {
        super(x, y);
        this.part = part;
        this.dug = false;
        this.diggingLevel = GameParameters.DIGGING_LEVEL;
        this.setTileType("DIGTILE");
    }

    @JsonIgnore
    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Part getPart() {
        return part;
    }

    public boolean isDug() {
        return dug;
    }

    public boolean hasPart() {
        return part != null;
    }

    public void removePart() {
        this.part = null;
    }

    /**
     * Lowers the level to the digger's digging time if that is smaller, then subtracts one. For
     * example, level 5 with digging time 2 becomes 1, and the next call reaches 0 and sets dug,
     * which dig never clears.
     */
    public void dig(Player player) {

        if (this.diggingLevel > player.getDiggingTime())
            this.diggingLevel = player.getDiggingTime();

        this.diggingLevel--;
        if (this.diggingLevel <= 0)
            this.dug = true;

    }

    public void setDug(boolean dug) {
        this.dug = dug;
    }

    public void setPart(Part part) {
        this.part = part;
    }

    public int getDiggingLevel() {
        return diggingLevel;
    }

    public void setDiggingLevel(int diggingLevel) {
        this.diggingLevel = diggingLevel;
    }
}
