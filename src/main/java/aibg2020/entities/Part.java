package aibg2020.entities;

/**
 * One of the three parts of a totem.
 */
public class Part implements Entity {

    private final TotemType totemType;
    /**
     * Player and TradeCenter look parts up by this id alone; with two equal ids the first found is
     * used.
     */
    private final int id;

    public Part(TotemType totemType, int id) {
        this.totemType = totemType;
        this.id = id;
    }

    public TotemType getTotemType() {
        return totemType;
    }

    public int getId() {
        return id;
    }
}
