// Stand-in for TileView (com.qozix.tileview), which is not served: one tile of a detail level, at a
// column and row of that level's grid, carrying the level's data (e.g. a URL pattern).
package com.qozix.tileview.tiles;

public class Tile {
    private final int column;
    private final int row;
    private final Object data;

    public Tile(int column, int row, Object data) {
        this.column = column;
        this.row = row;
        this.data = data;
    }

    /** The column of this tile. */
    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public Object getData() {
        return data;
    }
}
