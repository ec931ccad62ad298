/*
 * Keeps the stock that both players share: a list of parts, the ids of cursed parts, potion and
 * trap-package counts, and a count of totems sold. Parts move as objects between this list and a
 * player's list. giveToPlayer is the only path out of the stock, and the one place where a curse
 * is paid and cleared. A totem sale reaches into the Game to record the sale and, where there is
 * one, to add the matching Effect to its active list, so the effect starts at once.
 */
package aibg2020.entities;

import aibg2020.effects.Burning;
import aibg2020.effects.HealOverTime;
import aibg2020.effects.IncreaseEyesight;
import aibg2020.effects.Paralyze;
import aibg2020.effects.ReducedDiggingTime;
import aibg2020.effects.TrapRevealation;
import aibg2020.game.Game;
import aibg2020.game.GameParameters;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The one trade center of a map, reached from a player's home. It holds the parts players sold
 * it, potions and trap packages. A call that the player can't pay for, or that asks for what the
 * center lacks, returns false and changes nothing. Which parts are cursed stays out of its JSON.
 */
public class TradeCenter {

    /**
     * Stock in the order parts were added; findPart returns the first part with a matching id.
     */
    private final List<Part> parts = new ArrayList<>();
    /**
     * Curses are kept by part id, so a curse follows that id until giveToPlayer hands the part
     * out.
     */
    private final Set<Integer> cursedPartIds = new HashSet<>();
    /**
     * Potion and trap-package stock only ever goes down here, and a sale at zero stock is refused.
     */
    private int numberOfPotions = GameParameters.NUMBER_OF_POTIONS;
    private int numberOfTrapPackages = GameParameters.MAX_NUMBER_OF_TRAP_PACKAGES;
    /**
     * Goes up by one for every totem sold, whatever its type.
     */
    private int totemCounter;

    public List<Part> getParts() {
        return parts;
    }

    public int getTotemCounter() {
        return totemCounter;
    }

    /**
     * No checks and no result: the given part only supplies its id, and the player's own part with
     * that id moves into the stock for PART_VALUE_SELL.
     */
    public void buyPartFromPlayer(Player player, Part part) {
        parts.add(player.popPart(part.getId()));
        player.increaseMoney(GameParameters.PART_VALUE_SELL);
    }

    /**
     * Pays PART_VALUE_SELL first and then takes CURSE_PRICE, so the player nets their difference,
     * and money can drop below zero.
     */
    public void buyFromPlayeraddCurse(Player player, int partId) {
        buyPartFromPlayer(player, player.getPartById(partId));
        player.decreaseMoney(GameParameters.CURSE_PRICE);
        cursedPartIds.add(partId);
    }

    /**
     * Only checks that the wanted part is in stock; the player's part goes into the stock before
     * the wanted one is handed over, so a cursed wanted part hurts the taker.
     */
    public boolean tradePart(Player player, int idWhat, int idFor) {
        Part wanted = findPart(idFor);
        if (wanted == null) {
            return false;
        }
        parts.add(player.popPart(idWhat));
        giveToPlayer(player, wanted);
        return true;
    }

    /**
     * Takes its ids as (idFor, idWhat), the reverse of tradePart, and passes them on in
     * tradePart's order; the curse price is charged, and the handed-in part cursed, only after the
     * trade succeeds.
     */
    public boolean tradePartWithCurse(Player player, int idFor, int idWhat) {
        if (!tradePart(player, idWhat, idFor)) {
            return false;
        }
        player.decreaseMoney(GameParameters.CURSE_PRICE);
        cursedPartIds.add(idWhat);
        return true;
    }

    /**
     * Both checks come before any change, so a refusal leaves money and stock as they were; the
     * part leaves through giveToPlayer, so a cursed part costs the buyer health.
     */
    public boolean sellPartToPlayer(Player player, int id) {
        Part part = findPart(id);
        if (part == null || player.getMoney() < GameParameters.PART_VALUE_BUY) {
            return false;
        }
        player.decreaseMoney(GameParameters.PART_VALUE_BUY);
        giveToPlayer(player, part);
        return true;
    }

    public boolean sellPotion(Player player) {
        if (numberOfPotions == 0 || player.getMoney() < GameParameters.POTION_PRICE) {
            return false;
        }
        numberOfPotions--;
        player.decreaseMoney(GameParameters.POTION_PRICE);
        player.addPotion();
        return true;
    }

    public boolean sellTrapsToPlayer(Player player) {
        if (numberOfTrapPackages == 0 || player.getMoney() < GameParameters.TRAP_PACKAGE_PRICE) {
            return false;
        }
        numberOfTrapPackages--;
        player.decreaseMoney(GameParameters.TRAP_PACKAGE_PRICE);
        player.increaseNumOfTraps(GameParameters.NUM_OF_PLAYER_TRAPS);
        return true;
    }

    /**
     * Buys the active player's three parts when they make one totem, and starts that totem's
     * effect on the seller or its opponent.
     */
    public boolean buyTotemFromPlayer(Player active, Player passive, Game game) {
        // carried is the player's live list; carried.get(0) throws IndexOutOfBoundsException if
        // the player holds nothing, and only matching types are checked here.
        List<Part> carried = active.getParts();
        TotemType type = carried.get(0).getTotemType();
        for (Part part : carried) {
            if (part.getTotemType() != type) {
                return false;
            }
        }
        // The parts are discarded, not added to this center's stock.
        carried.clear();
        active.increaseMoney(GameParameters.TOTEM_VALUE);
        totemCounter++;
        // merge starts a type's count at 1 and adds 1 for each later sale.
        game.getSoldTotems().merge(type, 1, Integer::sum);

        // PARALYZE, BURNING and DECREASE_MONEY act on the passive player, and the other four act
        // on the seller; each Effect goes into the game's active list and works from its
        // constructor or on later ticks.
        switch (type) {
            case PARALYZE:
                game.getActiveEffects().add(new Paralyze(passive));
                break;
            case BURNING:
                game.getActiveEffects().add(new Burning(active, passive));
                break;
            case TRAP_REVEALATION:
                game.getActiveEffects().add(new TrapRevealation(active));
                break;
            case REDUCED_DIGGING_TIME:
                game.getActiveEffects().add(new ReducedDiggingTime(active));
                break;
            case INCREASE_EYESIGHT:
                game.getActiveEffects().add(new IncreaseEyesight(active));
                break;
            case HEAL_OVER_TIME:
                game.getActiveEffects().add(new HealOverTime(active));
                break;
            case DECREASE_MONEY:
                // Not a timed effect, so the cut happens once; the int cast truncates, for example
                // 255 money at a 0.1 rate loses 25 rather than 25.5.
                passive.decreaseMoney((int) (passive.getMoney() * GameParameters.DECREASE_MONEY_PERCENTAGE));
                break;
        }
        return true;
    }

    private Part findPart(int id) {
        for (Part part : parts) {
            if (part.getId() == id) {
                return part;
            }
        }
        return null;
    }

    /**
     * Whoever takes a cursed part loses CURSE_DECREASE_HEALTH health, and the curse is gone.
     */
    private void giveToPlayer(Player player, Part part) {
        // Removing first keeps the part from being in both lists at once.
        parts.remove(part);
        player.addPart(part);
        // Set.remove returns true only if the id was cursed, so the damage is dealt once and the
        // curse is used up.
        if (cursedPartIds.remove(part.getId())) {
            player.reduceHealthPoints(GameParameters.CURSE_DECREASE_HEALTH);
        }
    }
}
