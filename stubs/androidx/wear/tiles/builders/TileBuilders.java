/*
 * Stand-in for the Wear OS Tiles library (androidx.wear.tiles), which no registry here serves.
 * Only the class that MyTile names.
 */
package androidx.wear.tiles.builders;

public final class TileBuilders {
    private TileBuilders() {
    }

    /**
     * Empty here, unlike the library's Tile, which has a builder and getters.
     */
    public static final class Tile {
    }
}
