/*
 * Stand-in for the Wear OS Tiles library (androidx.wear.tiles), which no registry here serves.
 * Only the members that MyTile uses; the Wear OS tile host that binds the service is not rebuilt.
 */
package androidx.wear.tiles;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.wear.tiles.builders.ResourceBuilders;
import androidx.wear.tiles.builders.TileBuilders;
import androidx.wear.tiles.readers.EventReaders;
import androidx.wear.tiles.readers.RequestReaders;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class TileProviderService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // An empty Binder here; the library's binder passes host requests on to onTileRequest and
        // onResourcesRequest.
        return new Binder();
    }

    protected abstract ListenableFuture<TileBuilders.Tile> onTileRequest(RequestReaders.TileRequest requestParams);

    protected abstract ListenableFuture<ResourceBuilders.Resources> onResourcesRequest(
            RequestReaders.ResourcesRequest requestParams);

    /** Called when the tile is shown; does nothing here. */
    protected void onTileEnterEvent(EventReaders.TileEnterEvent requestParams) {
    }
}
