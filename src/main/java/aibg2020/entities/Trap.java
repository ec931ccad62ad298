package aibg2020.entities;

/**
 * A trap fires on whoever steps onto its tile and stays there afterwards. It is tagged by its
 * trap type.
 */
public abstract class Trap implements Entity {

    /**
     * Set by each subclass constructor; the view shows it as trapType, such as "SCORPION".
     */
    private String trapType;

    public String getTrapType() {
        return trapType;
    }

    public void setTrapType(String type) {
        this.trapType = type;
    }

    /**
     * Called for the player who steps onto the tile.
     */
    public abstract void trapped(Player player);
}
