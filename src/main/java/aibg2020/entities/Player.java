/*
 * Holds one player's changing state: position and home, health, money, carried parts, trap and
 * potion counts, trap status with countdowns, and the values that effects change. Apart from the
 * health cap and the illegal-move penalty, the mutators apply no game rule, so callers must test
 * hasPotion, hasTrap, canCollect or canTrade before acting. Traps and effects write the status
 * fields directly, and TradeCenter works on the very list that getParts returns.
 */
package aibg2020.entities;

import aibg2020.game.GameParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the two players. The start square is the player's home, where it reaches the trade
 * center.
 */
public class Player {

    private final int id;
    /**
     * The current tile; only move changes it.
     */
    private int x;
    private int y;
    /**
     * Fixed at the start tile, and canTrade compares the current tile against it.
     */
    private final int homeX;
    private final int homeY;

    /**
     * Starts at PLAYER_HEALTH; reduceHealthPoints has no floor, so health can fall below zero.
     */
    private int health;
    /**
     * Starts at zero, and no method here keeps it from going negative.
     */
    private int money;
    private final List<Part> parts;
    private int numOfTraps;
    private int numOfPotions;
    private int numOfIllegalMoves;

    /**
     * Set together with their countdowns by the Scorpion and QuickSand traps; the counters only go
     * down through the reduce methods.
     */
    private boolean scorpionPoison;
    private int durationScorpionPoison;
    private boolean trappedInQuickSand;
    private int durationQuickSand;

    /**
     * Written by the Paralyze, IncreaseEyesight, ReducedDiggingTime and TrapRevealation effects
     * when they start and when they end.
     */
    private boolean paralysed;
    private int eyesight;
    private int diggingTime;
    private boolean trapsRevealed;

    /**
     * Home is taken from the start position; money, traps, potions and illegal moves all start at
     * zero.
     */
    public Player(int id, int x, int y) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.homeX = x;
        this.homeY = y;
        this.health = GameParameters.PLAYER_HEALTH;
        this.parts = new ArrayList<>();
        this.eyesight = GameParameters.EYESIGHT;
        this.diggingTime = GameParameters.DIGGING_TIME;
    }

    public int getId() {
        return id;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Steps one tile, with no bounds check and no tile check.
     */
    public void move(Direction direction) {
        x += direction.dx;
        y += direction.dy;
    }

    /**
     * Trading is possible only on the home tile; for example, player 2 made at (24,24) can trade
     * there and nowhere else.
     */
    public boolean canTrade() {
        return x == homeX && y == homeY;
    }

    public int getHealth() {
        return health;
    }

    public void reduceHealthPoints(int points) {
        health -= points;
    }

    public void increaseHealthPoints(int points) {
        // Healing a nearly full player adds less than points, because the result is cut to
        // PLAYER_HEALTH.
        health = Math.min(health + points, GameParameters.PLAYER_HEALTH);
    }

    public int getMoney() {
        return money;
    }

    public void increaseMoney(int amount) {
        money += amount;
    }

    public void decreaseMoney(int amount) {
        money -= amount;
    }

    /**
     * Returns the live list, so the clear in TradeCenter.buyTotemFromPlayer empties the player's
     * hand.
     */
    public List<Part> getParts() {
        return parts;
    }

    /**
     * Three parts at most, but addPart itself does not enforce the limit.
     */
    public boolean canCollect() {
        return parts.size() < 3;
    }

    public void addPart(Part part) {
        parts.add(part);
    }

    /**
     * Returns the first part with this id, or null if the player holds none.
     */
    public Part getPartById(int partId) {
        for (Part part : parts) {
            if (part.getId() == partId) {
                return part;
            }
        }
        return null;
    }

    public boolean hasPartWithId(int partId) {
        return getPartById(partId) != null;
    }

    /**
     * With an unknown id, getPartById gives null, remove changes nothing, and the method returns
     * null.
     */
    public Part popPart(int partId) {
        Part part = getPartById(partId);
        parts.remove(part);
        return part;
    }

    public boolean hasTrap() {
        return numOfTraps > 0;
    }

    public void increaseNumOfTraps(int traps) {
        numOfTraps += traps;
    }

    public void decreaseNumOfTraps() {
        numOfTraps--;
    }

    public boolean hasPotion() {
        return numOfPotions > 0;
    }

    public void addPotion() {
        numOfPotions++;
    }

    /**
     * Doesn't check hasPotion itself; the heal is capped at PLAYER_HEALTH.
     */
    public void usePotion() {
        numOfPotions--;
        increaseHealthPoints(GameParameters.POTION_RESTORE_HEALTH);
    }

    /**
     * Counts a failed action; each one past ILLEGAL_MOVES costs PUNISHMENT health.
     */
    public void handleIllegalMoves() {
        // If ILLEGAL_MOVES were 3, the fourth failure and every later one would each cost
        // PUNISHMENT.
        numOfIllegalMoves++;
        if (numOfIllegalMoves > GameParameters.ILLEGAL_MOVES) {
            reduceHealthPoints(GameParameters.PUNISHMENT);
        }
    }

    public boolean isScorpionPoison() {
        return scorpionPoison;
    }

    public void setScorpionPoison(boolean scorpionPoison) {
        this.scorpionPoison = scorpionPoison;
    }

    public int getDurationScorpionPoison() {
        return durationScorpionPoison;
    }

    public void setDurationScorpionPoison(int durationScorpionPoison) {
        this.durationScorpionPoison = durationScorpionPoison;
    }

    /**
     * Counts down by one per call without stopping at zero; clearing the trap flag is left to the
     * caller.
     */
    public void reduceDurationScorpionPoison() {
        durationScorpionPoison--;
    }

    public boolean isTrappedInQuickSand() {
        return trappedInQuickSand;
    }

    public void setTrappedInQuickSand(boolean trappedInQuickSand) {
        this.trappedInQuickSand = trappedInQuickSand;
    }

    public int getDurationQuickSand() {
        return durationQuickSand;
    }

    public void setDurationQuickSand(int durationQuickSand) {
        this.durationQuickSand = durationQuickSand;
    }

    public void reduceDurationQuickSand() {
        durationQuickSand--;
    }

    public boolean isParalysed() {
        return paralysed;
    }

    public void setParalysed(boolean paralysed) {
        this.paralysed = paralysed;
    }

    public int getEyesight() {
        return eyesight;
    }

    public void setEyesight(int eyesight) {
        this.eyesight = eyesight;
    }

    public int getDiggingTime() {
        return diggingTime;
    }

    public void setDiggingTime(int diggingTime) {
        this.diggingTime = diggingTime;
    }

    public boolean areTrapsRevealed() {
        return trapsRevealed;
    }

    public void setTrapsRevealed(boolean trapsRevealed) {
        this.trapsRevealed = trapsRevealed;
    }
}
