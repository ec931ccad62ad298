/*
 * A grid cell that may hold one player and a single entity slot, which the has* methods type-test
 * against Part, Trap, Scorpion, PlayerTrap and QuickSand. In JSON, the player and the raw entity
 * are hidden, and the slot is exposed instead as separate part and trap properties through getPart
 * and getTrap.
 */
package aibg2020.map;

import aibg2020.entities.Entity;
import aibg2020.entities.Part;
import aibg2020.entities.Player;
import aibg2020.entities.PlayerTrap;
import aibg2020.entities.QuickSand;
import aibg2020.entities.Scorpion;
import aibg2020.entities.Trap;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class NormalTile extends Tile {

    private Player player;
    private Entity entity;

    public NormalTile(int x, int y) {
        super(x, y);
        this.setTileType("NORMALTILE");
    }

    public NormalTile(Entity entity, int x, int y) {
        this(x, y);
        this.entity = entity;
    }

    @JsonIgnore
    public Player getPlayer() {
        return player;
    }

    @JsonIgnore
    public Entity getEntity() {
        return entity;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public boolean hasPart() {
        return entity != null && entity instanceof Part;
    }

    @JsonGetter
    public Part getPart() {
        // Yields null rather than throwing when the slot holds something other than a part, or
        // nothing, so the JSON part property is null in those cases.
        return hasPart() ? (Part) entity : null;
    }

    @JsonGetter
    public Trap getTrap() {
        return hasTrap() ? (Trap) entity : null;
    }

    /**
     * Check hasPart first: a non-Part entity makes the cast throw ClassCastException, while an
     * empty slot simply returns null.
     */
    public Part popPart() {
        Part temp = (Part) entity;
        this.entity = null;
        return temp;
    }

    public void removeEntity() {
        entity = null;
    }

    public boolean hasTrap() {
        return (entity != null) && (entity instanceof Trap);
    }

    public boolean hasScorpion() {
        return entity != null && entity instanceof Scorpion;
    }

    public boolean hasPlayerTrap() {
        return entity != null && entity instanceof PlayerTrap;
    }

    public boolean hasQuickSand() {
        return entity != null && entity instanceof QuickSand;
    }

    public boolean hasEntity() {
        return entity != null;
    }

}
