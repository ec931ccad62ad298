/*
 * Runs a two-player, turn-based match on a Map and owns all the state that changes from turn to
 * turn: the two players, whose turn it is, the turns that remain, the active effects and the
 * winner. doAction is the single entry point for a turn. It checks that the caller is the player
 * whose turn it is, then ticks the effects, applies ongoing poison, paralysis and quicksand, and
 * sends the dash-separated command to one action method. Each action returns whether it was legal.
 * nextMove then penalises an illegal action, passes the turn, counts turns down and decides the
 * winner once a player dies or the game runs out.
 */
package aibg2020.game;

import aibg2020.effects.Effect;
import aibg2020.entities.Direction;
import aibg2020.entities.Part;
import aibg2020.entities.Player;
import aibg2020.entities.PlayerTrap;
import aibg2020.entities.QuickSand;
import aibg2020.entities.Scorpion;
import aibg2020.entities.TotemType;
import aibg2020.entities.TradeCenter;
import aibg2020.map.DigTile;
import aibg2020.map.Map;
import aibg2020.map.NormalTile;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Serializable match state. Both players may be null at construction and filled in later through
 * the setters. Until both are set, doAction and every action method throw ConfigException.
 */
public class Game implements Serializable {

    private final int id;
    private final Map map;

    /**
     * Null while the game runs. Set to 1 or 2 for the winning player, or 3 when money and health
     * are both equal at the end. Once it is non-null, doAction throws GameFinishedException.
     */
    public Integer winner;

    /**
     * Turns left in the whole game. It starts at GameParameters.TURNS and drops by one on each
     * nextMove, so both players' actions count against it: 2000 calls in total, 1000 per player.
     */
    private int turn;

    /**
     * Totems sold in this game, by type.
     */
    public java.util.Map<TotemType, Integer> soldTotems = new HashMap<>();
    public java.util.Map<TotemType, Integer> getSoldTotems(){
        return soldTotems;
    }
    private Player player1;
    private Player player2;
    public Player getPlayer1() {
        return player1;
    }

    public Player getPlayer2() {
        return player2;
    }

    /**
     * Effects of this game; each of its doAction calls advances them once.
     */
    public List<Effect> activeEffects = new ArrayList<>();

    /**
     * Index of the player to act: 0 means player1 and 1 means player2. Player1 always moves first.
     */
    private int nextPlayer;
    /**
     * Result of the latest action. doAction writes it and nextMove reads it to decide whether to
     * punish the player, so calling nextMove on its own reuses the last stored value.
     */
    boolean isActionSuccessful;

    /**
     * Returns a non-negative id in the range 0 to Integer.MAX_VALUE - 1. A new Random is created
     * on every call.
     */
    private static int randomId() {
        Random random = new Random();
        return random.nextInt(Integer.MAX_VALUE);
    }

    /**
     * Players stay null here and must be set with setPlayer1 and setPlayer2 before the first
     * action.
     */
    public Game(Map map) {
        this(map, null, null);
    }

    public Game(Map map, int id) {
        this(map, null, null, id);
    }

    public Game(Map map, Player player1, Player player2) {
        this(map, player1, player2, randomId());
    }

    /**
     * Every constructor ends up here, so the turn counter, the winner and the starting player are
     * always reset the same way.
     */
    public Game(Map map, Player player1, Player player2, int id) {
        this.id = id;
        this.map = map;

        this.player1 = player1;
        this.player2 = player2;

        winner = null;
        nextPlayer = 0;
        this.turn = GameParameters.TURNS;
    }

    /**
     * Runs one turn for playerID and returns whether the action was legal. Any path that does not
     * throw calls nextMove exactly once.
     */
    public boolean doAction(String action, int playerID) {
        if (winner != null) {
            throw new GameFinishedException("Game is finished!");
        }

        // Each action method repeats this null-player check because it can also be called
        // directly, without going through doAction.
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined!");

        int player;
        // The id must match the player whose turn it is. A call made out of turn, even by a real
        // participant, throws GameException.
        if ( (nextPlayer == 0) && (player1.getId() == playerID)) {
            player = 1;
        } else if ( (nextPlayer == 1) && (player2.getId() == playerID)) {
            player = 2;
        } else {
            throw new GameException("Igrac " + playerID  + " nije deo igre, id je " + player1.getId());
        }

        Player active = player == 1 ? player1 : player2;
        Player passive = player == 1 ? player2 : player1;

        // Komanda i njeni parametri su odvojeni crticom
        String[] actionParams = action.split("-");


        // Effects tick once per doAction call, whichever player acts. An effect is dropped once
        // its duration falls below zero. The i-- keeps the index on the next element after the
        // list shifts left.
        for (int i = 0; i < activeEffects.size(); i++) {
            Effect effect = activeEffects.get(i);
            effect.callEffect();
            System.out.println(effect.getDuration());
            if (effect.getDuration() < 0) {
                activeEffects.remove(effect);
                i--;
            }
        }


        // Poison damage is applied before the paralysis and quicksand checks, so a poisoned player
        // loses SCORPION_REDUCE_HEALTH (3) every turn even while stuck. With
        // TRAP_DURATION_SCORPION set to 4, that adds up to 12 health if the scorpion sets that
        // duration.
        if (active.isScorpionPoison())
        {
            active.reduceHealthPoints(GameParameters.SCORPION_REDUCE_HEALTH);
            active.reduceDurationScorpionPoison();

            if (active.getDurationScorpionPoison() <= 0)
                active.setScorpionPoison(false);
        }

        // A paralysed player's turn is used up without penalty. isActionSuccessful is set to true
        // so that nextMove does not count an illegal move.
        if (active.isParalysed())
        {
            isActionSuccessful = true;
            nextMove();
            return true;
        }

        // While the player is in quicksand, every command except bailOut is ignored and only
        // counts the trap down. For example, a duration of 2 frees the player after two such
        // turns.
        if (active.isTrappedInQuickSand() && !actionParams[0].equals("bailOut"))
        {
            active.reduceDurationQuickSand();
            if (active.getDurationQuickSand() <= 0)
                active.setTrappedInQuickSand(false);
            isActionSuccessful = true;
            nextMove();
            return true;
        }

        // The first dash-separated token picks the action. Commands that take arguments must have
        // exactly that many extra tokens; otherwise they fail as illegal without calling the
        // action.
        switch (actionParams[0]) {
            case "w":
                isActionSuccessful = move(Direction.NORTH, player);
                break;
            case "s":
                isActionSuccessful = move(Direction.SOUTH, player);
                break;
            case "a":
                isActionSuccessful = move(Direction.WEST, player);
                break;
            case "d":
                isActionSuccessful = move(Direction.EAST, player);
                break;
            case "dig":
                isActionSuccessful = dig(player);
                break;
            case "collect":
                isActionSuccessful = collect(player);
                break;
            case "bury":
                isActionSuccessful = bury(player);
                break;
            case "trap":
                isActionSuccessful = trap(player);
                break;
            case "bailOut":
                isActionSuccessful = bailOut(player);
                break;
            case "usePotion":
                isActionSuccessful = usePotion(player);
                break;
            case "swapPart":
                // For example, "swapPart-7" splits into ["swapPart", "7"], giving length 2.
                // "swapPart" alone or "swapPart-7-1" is rejected.
                if (actionParams.length == 2)
                    isActionSuccessful = swapParts(player, actionParams[1]);
                else isActionSuccessful = false;
                break;
            case "dropPart":
                if (actionParams.length == 2)
                    isActionSuccessful = dropPart(player, actionParams[1]);
                else isActionSuccessful = false;
                break;
            case "sellPart":
                if (actionParams.length == 2)
                    isActionSuccessful = sellPart(player, actionParams[1]);
                else
                    isActionSuccessful = false;
                break;
            case "sellPartWithCurse":
                if (actionParams.length == 2)
                    isActionSuccessful = sellPartWithCurse(player, actionParams[1]);
                else isActionSuccessful = false;
                break;
            case "sellTotem":
                // The command "sellTotem" maps to sellAll.
                isActionSuccessful = sellAll(player);
                break;

            case "trade":
                // For example, "trade-3-5" gives idWhat 3 and idFor 5.
                if (actionParams.length == 3)
                    isActionSuccessful = trade(player, actionParams[1], actionParams[2]);
                else isActionSuccessful = false;
                break;
            case "tradeWithCurse":
                if (actionParams.length == 3)
                    isActionSuccessful = tradePartWithCurse(player, actionParams[1], actionParams[2]);
                else isActionSuccessful = false;
                break;
            case "buy":
                if (actionParams.length == 2)
                    isActionSuccessful = buy(player, actionParams[1]);
                else isActionSuccessful = false;
                break;

            // An unknown command counts as an illegal action, so nextMove penalises the player.
            default:
                isActionSuccessful =  false;
                break;
        }
        nextMove();
        return isActionSuccessful;
    }

    /**
     * Moves one step. Stepping onto a scorpion, quicksand or player trap triggers it. Refused moves
     * are off-map steps, block tiles and the opponent's square.
     */
    public boolean move(Direction direction, int playerNumber) {
        // Direction supplies dx and dy. The target square is checked against the map bounds, then
        // against the opponent's position, then against the tile type.
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined!");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        int newX = active.getX() + direction.dx;
        int newY = active.getY() + direction.dy;

        if (newX < 0 || newX > (map.getWidth() - 1) || newY < 0 || newY > (map.getHeight() - 1))
            return false;

        if (newX == passive.getX() && newY == passive.getY()) {
            return false;
        }

        // Any hazard on the target tile fires before the player moves there, and the move still
        // succeeds. Hazards are checked in the order scorpion, quicksand, player trap, so only the
        // first one found fires.
        if (map.isNormalTile(newX, newY)) {
            NormalTile normalTile = (NormalTile) map.getTile(newX, newY);
            if (normalTile.hasScorpion()) {
                Scorpion scorpion = (Scorpion)normalTile.getEntity();
                scorpion.trapped(active);
            } else if (normalTile.hasQuickSand()) {
                QuickSand quickSand = (QuickSand) normalTile.getEntity();
                quickSand.trapped(active);
            } else if (normalTile.hasPlayerTrap()) {
                PlayerTrap playerTrap = (PlayerTrap) normalTile.getEntity();
                playerTrap.trapped(active);
            }
        } else if (map.isBlockTile(newX, newY))
            return false;

        active.move(direction);
        return true;
    }

    /**
     * Digging needs the player to stand on a DigTile that is not dug yet. The rest of the digging
     * logic is handled by DigTile.dig.
     */
    public boolean dig(int playerNumber)
    {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        if (!map.isDigTile(active.getX(), active.getY()))
        {
            // Nemoze da kopa jer to nije digTile
            System.out.println("----------nije digtile-----------");

            return false;
        }

        DigTile currTile = (DigTile)map.getTile(active.getX(), active.getY());

        if (currTile.isDug())
        {
            // Nemoze da se kope jer je vec iskopano
            System.out.println("----------is dug-----------");

            return false;
        }

        currTile.dig(active);
        return true;
    }

    public boolean collect(int playerNumber)
    {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        // canCollect is checked first, so a player who cannot take another part fails before the
        // tile is inspected.
        if (!active.canCollect())
        {
            System.out.println("-------cant collcet---------");

            return false;
        }

        if (map.isDigTile(active.getX(), active.getY())) {
            DigTile currTile = (DigTile)map.getTile(active.getX(), active.getY());
            // On a dig tile, a part can only be taken after the tile has been dug.
            if (!currTile.isDug() || !currTile.hasPart()) {
                System.out.println("-------isDuh hasPart---------");

                return false;
            }

            // The part is added to the player before it is removed from the tile, because getPart
            // only reads the tile.
            active.addPart(currTile.getPart());
            currTile.removePart();
            return true;
        } else if (map.isNormalTile(active.getX(), active.getY())) {
            NormalTile currTile = (NormalTile)map.getTile(active.getX(), active.getY());
            if (!currTile.hasPart()) {
                System.out.println("-------NORM nopart---------");

                return false;
            }

            active.addPart(currTile.popPart());
            return true;
        }
        return true;
    }

    /**
     * Fills a dug DigTile back in. It becomes undug and its digging level is reset to
     * GameParameters.DIGGING_LEVEL, so it must be dug again before anything can be collected from
     * it.
     */
    public boolean bury(int playerNumber)
    {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        if (!map.isDigTile(active.getX(), active.getY()))
        {
            return false;
        }

        DigTile currTile = (DigTile)map.getTile(active.getX(), active.getY());

        if (!currTile.isDug())
        {
            return false;
        }

        currTile.setDug(false);
        currTile.setDiggingLevel(GameParameters.DIGGING_LEVEL);
        return true;
    }

    /**
     * Places one of the player's PlayerTraps on the current NormalTile. This is refused if the
     * player has no traps, if the player can currently trade, or if the tile already holds any
     * entity.
     */
    public boolean trap(int playerNumber)
    {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        if (!active.hasTrap())
        {
            return false;
        }

        if (active.canTrade()) {
            return false;
        }

        if (!map.isNormalTile(active.getX(), active.getY())) {
            return false;
        }

        NormalTile currTile = (NormalTile) map.getTile(active.getX(), active.getY());
        if (currTile.hasEntity()) {
            return false;
        }

        // The trap is placed first and only then is the player's trap count lowered, so a refused
        // placement costs nothing.
        currTile.setEntity(new PlayerTrap());
        active.decreaseNumOfTraps();
        return true;
    }

    /**
     * Buys the player out of quicksand. The cost grows with the turns left: BAIL_OUT_PRICE (10)
     * times the remaining duration, so 7 turns cost 70 money. If the player cannot pay the full
     * cost, nothing changes.
     */
    public boolean bailOut(int playerNumber)
    {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        if (!active.isTrappedInQuickSand())
        {
            return false;
        }

        // The same product is computed for the check and for the charge, so the player can never
        // be charged more than was checked.
        if (active.getMoney() < GameParameters.BAIL_OUT_PRICE * active.getDurationQuickSand()) {
            return false;
        }

        active.decreaseMoney(GameParameters.BAIL_OUT_PRICE * active.getDurationQuickSand());
        active.setTrappedInQuickSand(false);
        active.setDurationQuickSand(0);
        return true;
    }

    public boolean usePotion(int playerNumber)
    {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        // Fails when the player has no potion. What a potion does is left to Player.usePotion.
        if (!active.hasPotion()) {
            return false;
        }

        active.usePotion();
        return true;
    }

    /**
     * Exchanges the player's part with the given id for the part on the current tile. It fails if
     * the id is not a number, if the player lacks that part, if the tile has no part, or if the
     * tile is neither a normal tile nor a dig tile.
     */
    public boolean swapParts(int playerNumber, String idWhat)
    {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;
        try {
            int id = Integer.parseInt(idWhat);
            if (!active.hasPartWithId(id)) {
                return false;
            }
            if (map.isNormalTile(active.getX(), active.getY())) {
                NormalTile currTile = (NormalTile)map.getTile(active.getX(), active.getY());
                if (!currTile.hasPart()) {
                    return false;
                }

                // The player's part is taken out first and the tile's part added after. The tile
                // is then cleared and given the player's old part.
                Part swapTempPart = active.popPart(id);
                active.addPart(currTile.getPart());
                currTile.removeEntity();
                currTile.setEntity(swapTempPart);
                return true;
            } else if (map.isDigTile(active.getX(), active.getY())) {
                DigTile currTile = (DigTile) map.getTile(active.getX(), active.getY());
                if (!currTile.hasPart()) {
                    return false;
                }
                Part swapTempPart = active.popPart(id);
                active.addPart(currTile.getPart());
                currTile.removePart();
                currTile.setPart(swapTempPart);
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }

        return false;
    }

    /**
     * Moves the player's part onto the current tile. A normal tile must hold no entity of any
     * kind. A dig tile must be dug and must hold no part. Any other tile, or an id that is not a
     * number, fails.
     */
    public boolean dropPart(int playerNumber, String idWhat) {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;
        try {
            int id = Integer.parseInt(idWhat);
            if (!active.hasPartWithId(id)) {
                return false;
            }

            if (map.isNormalTile(active.getX(), active.getY())) {
                NormalTile currTile = (NormalTile) map.getTile(active.getX(), active.getY());
                if (currTile.hasEntity()) {
                    return false;
                }
                currTile.setEntity(active.popPart(id));
                return true;
            } else if (map.isDigTile(active.getX(), active.getY())) {
                DigTile currTile = (DigTile) map.getTile(active.getX(), active.getY());
                if (!currTile.isDug()) {
                    return false;
                }

                if (currTile.hasPart()) {
                    return false;
                }
                currTile.setPart(active.popPart(id));
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    /**
     * Sells one part to the map's trade center. The player must own the part and be able to trade.
     * The price and the removal of the part are handled by TradeCenter.buyPartFromPlayer.
     */
    public boolean sellPart(int playerNumber, String idWhat) {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;
        try {
            int partId = Integer.parseInt(idWhat);
            if (!active.hasPartWithId(partId)) {
                return false;
            }

            if (!active.canTrade()) {
                return false;
            }

            map.getTradeCenter().buyPartFromPlayer(active, active.getPartById(partId));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean sellPartWithCurse(int playerNumber, String idWhat) {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;
        try {
            int partId = Integer.parseInt(idWhat);
            if (!active.hasPartWithId(partId)) {
                return false;
            }
            if (!active.canTrade()) {
                return false;
            }
            // Passes when money + PART_VALUE_SELL reaches CURSE_PRICE. With 300 and 200, a player
            // with 0 money passes, since 0 + 300 = 300 is at least 200.
            if (active.getMoney() + GameParameters.PART_VALUE_SELL < GameParameters.CURSE_PRICE) {
                return false;
            }
            map.getTradeCenter().buyFromPlayeraddCurse(active, partId);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Sells the player's parts as a totem. It needs at least three parts and the ability to trade.
     * The opponent and this game are passed on so that the trade center can act on them.
     */
    public boolean sellAll(int playerNumber) {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        if (active.getParts().isEmpty())
            return false;

        if (!active.canTrade()) {
            return false;
        }

        // The size check also covers the empty-parts case checked above.
        if (active.getParts().size() < 3) {
            return false;
        }

        return map.getTradeCenter().buyTotemFromPlayer(active, passive, this);
    }

    /**
     * Swaps an owned part for another part at the trade center. Only ownership of idWhat is
     * checked here, and the rest of the decision is left to TradeCenter.tradePart. Both ids must
     * parse, or the call fails.
     */
    public boolean trade(int playerNumber, String idWhat, String idFor)
    {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        if (!active.canTrade()) {
            System.out.println("player cant trade");
            return false;
        }

        try {
            int idWhatInt = Integer.parseInt(idWhat);
            int idForInt = Integer.parseInt(idFor);

            if (!active.hasPartWithId(idWhatInt)) {
                System.out.println("Player doesnt have that part");
                return false;
            }

            return map.getTradeCenter().tradePart(active, idWhatInt, idForInt);
        } catch (NumberFormatException e) {
            System.out.println("cant parse");
            return false;
        }
    }

    public boolean tradePartWithCurse(int playerNumber, String idWhat, String idFor)
    {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        if (!active.canTrade()) {
            return false;
        }

        try {
            int idWhatInt = Integer.parseInt(idWhat);
            int idForInt = Integer.parseInt(idFor);

            if (!active.hasPartWithId(idWhatInt)) {
                return false;
            }

            // The player needs at least CURSE_PRICE (200) money before the trade center is called.
            if (active.getMoney() < GameParameters.CURSE_PRICE) {
                return false;
            }

            // The ids are passed in the order idFor, then idWhat.
            return map.getTradeCenter().tradePartWithCurse(active, idForInt, idWhatInt);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Buys from the trade center. "POTION" and "TRAP", in any letter case, buy those items. Any
     * other argument must be a numeric part id.
     */
    public boolean buy(int playerNumber, String idWhat)
    {
        if ( (player1 == null) || (player2 == null) )
            throw new ConfigException("Players not defined");

        Player active = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        TradeCenter tc = map.getTradeCenter();

        if (!active.canTrade()) {
            return false;
        }

        if (idWhat.equalsIgnoreCase("POTION")) {
            return tc.sellPotion(active);
        } else if (idWhat.equalsIgnoreCase("TRAP")) {
            return tc.sellTrapsToPlayer(active);
        }

        try {
            int idWhatInt = Integer.parseInt(idWhat);
            // A part purchase is refused below 300 money, and also when the player cannot collect
            // another part.
            if (active.getMoney() < 300) {
                return false;
            }
            if (!active.canCollect()) {
                return false;
            }
            return tc.sellPartToPlayer(active, idWhatInt);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public int getId(){
        return id;
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    public Map getMap() {
        return map;
    }

    public void setPlayer1(Player player1) {
        this.player1 = player1;
    }

    public void setPlayer2(Player player2) {
        this.player2 = player2;
    }

    public int getNextPlayer(){
        return nextPlayer;
    }

    /**
     * Returns the player whose turn it is now. After nextMove, this is the player who did not just
     * act.
     */
    public Player getNextPlayerObject() {
        return nextPlayer == 0 ? player1 : player2;
    }

    public Player getOtherPlayerObject() {
        return nextPlayer == 0 ? player2 : player1;
    }

    /**
     * Puts the trade center into the JSON output as part of the game, even though it is stored on
     * the map.
     */
    @JsonGetter
    public TradeCenter getTradeCenter() {
        return map.getTradeCenter();
    }

    /**
     * Keeps the effect list out of the JSON output.
     */
    @JsonIgnore
    public List<Effect> getActiveEffects() {
        return activeEffects;
    }


    /**
     * Ends the current turn. The player who just acted is punished if the action failed, then the
     * turn passes to the other player. Health is checked before the turn count, so a death decides
     * the game even on the final turn.
     */
    public void nextMove() {
        if (!isActionSuccessful) {
            if (nextPlayer == 0) {
                player1.handleIllegalMoves();
            } else {
                player2.handleIllegalMoves();
            }
        }
        // The punishment above runs before this switch, so it hits the player who acted, not the
        // next one.
        nextPlayer = (nextPlayer + 1) % 2;

        // Check if one of the players is dead
        if (player1.getHealth() <= 0)
            winner = 2;
        else if (player2.getHealth() <= 0)
            winner = 1;

        turn--;
        // Game ends when turns run out or enough totems have been sold, unless a player has died
        if (winner == null && (turn <= 0 || getTradeCenter().getTotemCounter() >= 7)) {
            if (player1.getMoney() > player2.getMoney()) {
                winner = 1;
            } else if (player1.getMoney() < player2.getMoney()) {
                winner = 2;
            }
            else if (player1.getHealth() > player2.getHealth()) {
                winner = 1;
            }
            else if (player1.getHealth() < player2.getHealth()) {
                winner = 2;
            }
            else winner = 3;
        }

    }
}
