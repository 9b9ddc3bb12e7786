/*
 * Stand-in for the Wear OS Tiles library (androidx.wear.tiles), which no registry here serves.
 * Only the classes that MyTile names.
 */
package androidx.wear.tiles.readers;

public final class RequestReaders {
    private RequestReaders() {
    }

    public static final class TileRequest {
    }

    public static final class ResourcesRequest {
    }
}
