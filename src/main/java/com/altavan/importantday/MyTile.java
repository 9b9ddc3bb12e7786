/*
 * A Wear OS tile provider that answers resource and tile requests with null futures. When the tile
 * is entered, onTileEnterEvent runs the base handling first and then myload, whose body has no
 * statements.
 */
package com.altavan.importantday;

import androidx.annotation.NonNull;
import androidx.wear.tiles.TileProviderService;
import androidx.wear.tiles.builders.ResourceBuilders;
import androidx.wear.tiles.builders.TileBuilders;
import androidx.wear.tiles.readers.EventReaders;
import androidx.wear.tiles.readers.RequestReaders;

import com.google.common.util.concurrent.ListenableFuture;

public class MyTile extends TileProviderService {
    private static final String RESOURCES_VERSION = "1";


    @Override
    protected ListenableFuture<ResourceBuilders.Resources> onResourcesRequest(@NonNull RequestReaders.ResourcesRequest requestParams) {
        return null;
    }

    @Override
    protected ListenableFuture<TileBuilders.Tile> onTileRequest(@NonNull RequestReaders.TileRequest requestParams) {
        return null;
    }



    @Override
    protected void onTileEnterEvent(@NonNull EventReaders.TileEnterEvent requestParams) {
        super.onTileEnterEvent(requestParams);
        myload();
    }


    void myload(){

    }
}
