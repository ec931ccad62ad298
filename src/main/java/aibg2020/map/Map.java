/*
 * Builds the game grid from a JSON map file and answers bounds and cell-type queries. The
 * constructor allocates a height-by-width array and fills it through loadMap before returning, and
 * every accessor then indexes that array as tiles[y][x]. A trade center is created alongside the
 * grid but left out of the map's JSON.
 */
package aibg2020.map;

import aibg2020.entities.Part;
import aibg2020.entities.QuickSand;
import aibg2020.entities.Scorpion;
import aibg2020.entities.TotemType;
import aibg2020.entities.TradeCenter;
import aibg2020.game.ConfigException;
import aibg2020.game.GameParameters;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class Map {

    private final int width;
    private final int height;
    private final Tile[][] tiles;
    private final TradeCenter tradeCenter;

    public Map(Path path) {
        this(GameParameters.WIDTH, GameParameters.HEIGHT, path);
    }

    public Map(int width, int height, Path path) {
        this.width = width;
        this.height = height;
        // Rows come first: the outer index is y and the inner index is x, an order that every
        // accessor below keeps.
        tiles = new Tile[height][width];
        tradeCenter = new TradeCenter();
        loadMap(path);
    }

    public void loadMap(Path configFile) {

        try {
            // Only the first line is read, so the whole map JSON must sit on one line, as an array
            // of height rows, each an array of width cell objects.
            String mapJsonString = Files.readAllLines(configFile).get(0);
            ObjectMapper mapper = new ObjectMapper();
            JsonNode mapNode = mapper.readTree(mapJsonString);

            String currEntity;
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // Row i and column j become the tile's y and x, hence the (j, i) constructor
                    // arguments.
                    switch (mapNode.get(i).get(j).get("type").asText()) {
                        case "NORMAL":
                            currEntity = mapNode.get(i).get(j).get("entity").asText();
                            switch (currEntity) {
                                case "NONE":
                                    tiles[i][j] = new NormalTile(j, i);
                                    break;
                                case "TRAP_QUICKSAND":
                                    tiles[i][j] = new NormalTile(new QuickSand(), j, i);
                                    break;
                                case "TRAP_SCORPION":
                                    tiles[i][j] = new NormalTile(new Scorpion(), j, i);
                                    break;
                                default:
                                    throw new ConfigException("Nepostojeca oznaka entiteta pri inicijalizaciji polja mape");
                            }
                            break;
                        case "DIG":
                            int currPartId = mapNode.get(i).get(j).get("part").asInt();
                            // The part id's tens digit selects the totem type: id 23 passes 2 to
                            // getTotemType and keeps 23 as the part's own id.
                            tiles[i][j] = new DigTile(new Part(TotemType.getTotemType(currPartId / 10), currPartId), j, i);
                            break;
                        case "BLOCK":
                            tiles[i][j] = new BlockTile(j, i);
                            break;
                        default:
                            throw new ConfigException("Nepoznat tip polja mape");
                    }
 
                }
            }
        } catch (IOException e) {
            // loadMap declares no checked exception, so ConfigException is unchecked and read or
            // parse failures reach the constructor's caller carrying only the original message.
            throw new ConfigException("Greska pri citanju mape: " + e.getMessage());
        }

    }

    public boolean isValidPosition(int x, int y) {
        return x >= 0 && x < width && y >= 0 && y < height;
    }

    /**
     * Indexes the grid without a bounds check, so x and y must already pass isValidPosition or an
     * ArrayIndexOutOfBoundsException is thrown; the other tile lookups behave the same way.
     */
    public boolean isDigTile(int x, int y) {
        return tiles[y][x] instanceof DigTile;
    }

    public boolean isNormalTile(int x, int y) {
        return tiles[y][x] instanceof NormalTile;
    }

    public boolean isBlockTile(int x, int y) {
        return tiles[y][x] instanceof BlockTile;
    }

    public Tile getTile(int x, int y) {
        return this.tiles[y][x];
    }

    @JsonIgnore
    public TradeCenter getTradeCenter() {
        return this.tradeCenter;
    }

    /**
     * Returns the backing array itself, so writes through it change this map's cells.
     */
    public Tile[][] getTiles() {
        return tiles;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
