/*
 * Produces the game state as the next player sees it: the whole game is serialized, read back as a
 * JSON tree, pruned, and then pretty-printed. Cells beyond the player's Manhattan sight radius are
 * emptied, hidden parts and traps are masked, and the trade center and opponent are blanked when
 * trading is not allowed or the opponent is out of sight.
 */
package aibg2020.test;

import aibg2020.entities.Player;
import aibg2020.game.Game;
import aibg2020.game.GameParameters;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

public class TestCustomResponse {

    public static String getCustomResponse(Game game) {

        Player nextPlayer = game.getNextPlayerObject();
        Player otherPlayer = game.getOtherPlayerObject();
        ObjectMapper mapper = new ObjectMapper();

        //provjera na svakom polju udaljenosti od igraca
        //sa udaljenosti>sight -> JSON od prazno
        int px = nextPlayer.getX();
        int py = nextPlayer.getY();
        int sight = nextPlayer.getEyesight();

        try {
            String gameString = mapper.writeValueAsString(game);

            JsonNode gameNode = mapper.readTree(gameString);
            JsonNode tilesNode = gameNode.get("map").get("tiles");

            //filter map fields
            for (int i = 0; i < GameParameters.HEIGHT; i++) {
                for (int j = 0; j < GameParameters.WIDTH; j++) {

                    // The loop uses GameParameters dimensions, so the serialized map must be
                    // exactly HEIGHT rows of WIDTH cells, with row i as y and column j as x.
                    ObjectNode currTile = (ObjectNode) tilesNode.get(i).get(j);

                    // ako je polje van vidokruga
                    if (Math.abs(i - py) + Math.abs(j - px) > sight) {
                        // With the player at x 3, y 4 and sight 2, the cell at x 5, y 4 lies at
                        // distance 2 and is kept, while x 5, y 5 lies at 3 and is emptied.
                        currTile.removeAll();
                    }
                    //ako je u vidokrugu ali part nije iskopan
                    else if (currTile.get("tileType").asText().equals("DIGTILE") && !currTile.get("dug").asBoolean()) {
                        System.out.println("USAO U SKRIVANJE PARTA DIG");
                        // Every undug dig tile gets the same empty object, so a tile whose part
                        // was removed looks the same as one still holding it.
                        currTile.set("part", mapper.readTree("{}"));
                    }
                    //ako je u vidokrugu ali nije otkriven trap
                    else if (currTile.get("tileType").asText().equals("NORMALTILE") && !nextPlayer.areTrapsRevealed()) {
                        if (!(px == j && py == i)) {
                            // Masking every normal tile, not only trapped ones, hides where traps
                            // are; the player's own cell is left unmasked.
                            currTile.set("trap", mapper.readTree("{}"));
                        }
                    }
                }
            }

            if (!nextPlayer.canTrade()) {
                ((ObjectNode) gameNode.get("tradeCenter")).removeAll();
            }

            //filter otherPlayerObject
            if (Math.abs(otherPlayer.getY() - py) + Math.abs(otherPlayer.getX() - px) > sight) {
                ((ObjectNode) gameNode.get("otherPlayerObject")).removeAll();
            }

            return mapper.writerWithDefaultPrettyPrinter().writeValueAsString(gameNode);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The empty string is reached only when serialization or parsing fails.
        return "";
    }
}
