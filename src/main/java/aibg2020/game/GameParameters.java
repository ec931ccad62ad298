/*
 * Holds the fixed numbers of the game as static int and double constants: map size, starting
 * values, prices, damage amounts, durations, and the effect lengths in turns. Game reads them
 * directly as GameParameters fields.
 */
package aibg2020.game;

public class GameParameters {

    public static final int WIDTH = 25;
    public static final int HEIGHT = 25;

    public static final int PLAYER_HEALTH = 200;
    public static final int ILLEGAL_MOVES = 10;
    /**
     * Turns for the whole game. Game lowers its counter once per action from either player, so
     * each player gets half of this.
     */
    public static final int TURNS = 2000;
    public static final int PUNISHMENT = 10;
    public static final int TOTEM_VALUE = 2500;
    public static final int PART_VALUE_SELL = 300;
    public static final int PART_VALUE_BUY = 450;
    public static final int POTION_PRICE = 400;
    public static final int POTION_RESTORE_HEALTH = 20;
    public static final int NUMBER_OF_POTIONS = 5;
    /**
     * Money needed for cursed trades, and the threshold in the cursed sell check.
     */
    public static final int CURSE_PRICE = 200;
    public static final int CURSE_DECREASE_HEALTH = 25;
    public static final int TRAP_PACKAGE_PRICE = 450;
    public static final int MAX_NUMBER_OF_TRAP_PACKAGES = 3;
    public static final int SCORPION_REDUCE_HEALTH = 3;
    public static final int PLAYER_TRAP_REDUCE_HEALTH = 14;
    public static final int TRAP_DURATION_SCORPION = 4;
    public static final int TRAP_DURATION_QUICK_SAND = 10;
    public static final int NUM_OF_PLAYER_TRAPS = 5;
    /**
     * Charged for each remaining quicksand turn when a player bails out, so 10 remaining turns
     * cost 100.
     */
    public static final int BAIL_OUT_PRICE = 10;
    public static final int DIGGING_TIME = 3;
    /**
     * The digging level a tile is reset to when it is buried.
     */
    public static final int DIGGING_LEVEL = 3;
    public static final int REDUCED_DIGGING_TIME = 1;
    public static final int EYESIGHT = 3;
    public static final int INCREASE_EYESIGHT = 5;
    public static final int BURNING = 3;
    public static final int BURNING_DISTANCE = 2;
    public static final int HEAL_OVER_TIME = 5;

    public static final double DECREASE_MONEY_PERCENTAGE = 0.30;

    public static final int EFFECT_DURATION_PARALYZE = 60;
    public static final int EFFECT_DURATION_BURNING = 60;
    public static final int EFFECT_DURATION_TRAP_REVEALATION = 60;
    public static final int EFFECT_DURATION_REDUCED_DIGGING_TIME = 100;
    public static final int EFFECT_DURATION_INCREASE_EYESIGHT = 60;
    public static final int EFFECT_DURATION_HEAL_OVER_TIME = 30;
}
