/*
 * Stand-in for the Wear OS Tiles library (androidx.wear.tiles), which no registry here serves.
 * Only the class that MyTile names.
 */
package androidx.wear.tiles.readers;

public final class EventReaders {
    private EventReaders() {
    }

    public static final class TileEnterEvent {
    }
}
