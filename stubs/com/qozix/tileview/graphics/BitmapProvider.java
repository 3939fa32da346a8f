// Stand-in for TileView (com.qozix.tileview), which is not served: supplies the bitmap of a tile.
// It is called on a worker thread; null leaves the tile empty.
package com.qozix.tileview.graphics;

import android.content.Context;
import android.graphics.Bitmap;

import com.qozix.tileview.tiles.Tile;

public interface BitmapProvider {
    Bitmap getBitmap(Tile tile, Context context);
}
