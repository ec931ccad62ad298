package aibg2020.entities;

/**
 * The seven totems, each named after the effect its sale starts.
 */
public enum TotemType {
    PARALYZE,
    BURNING,
    TRAP_REVEALATION,
    REDUCED_DIGGING_TIME,
    INCREASE_EYESIGHT,
    HEAL_OVER_TIME,
    DECREASE_MONEY;

    public static TotemType getTotemType(int index) {
        // Indexes follow declaration order, 0 for PARALYZE to 6; any other index throws
        // ArrayIndexOutOfBoundsException.
        return values()[index];
    }
}
