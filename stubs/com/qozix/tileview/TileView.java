// Stand-in for TileView 2.x (com.qozix.tileview, with the app's fork members), which is not served:
// a pannable, zoomable view of a large image cut into tiles. Each detail level is a grid of tiles
// (columns and rows, both ends included) made for one scale; the view draws the tiles of the level
// that best fits its current scale and asks the BitmapProvider for missing ones on worker threads.
// Positions for centring are given in the coordinates set by defineBounds(left, top, right, bottom).
package com.qozix.tileview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.qozix.tileview.graphics.BitmapProvider;
import com.qozix.tileview.tiles.Tile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class TileView extends View {
    private static final int DEFAULT_TILE_SIZE = 256;
    private static final int CACHE_TILES = 96;
    private static final long FADE_MS = 200;

    private static ExecutorService executor;

    private static final class DetailLevel {
        final float scale;
        final Object data;
        final int columnStart, columnEnd, rowStart, rowEnd;

        DetailLevel(float scale, Object data, int columnStart, int columnEnd, int rowStart, int rowEnd) {
            this.scale = scale;
            this.data = data;
            this.columnStart = Math.min(columnStart, columnEnd);
            this.columnEnd = Math.max(columnStart, columnEnd);
            this.rowStart = Math.min(rowStart, rowEnd);
            this.rowEnd = Math.max(rowStart, rowEnd);
        }

        int columns() {
            return columnEnd - columnStart + 1;
        }

        int rows() {
            return rowEnd - rowStart + 1;
        }
    }

    private final List<DetailLevel> detailLevels = new ArrayList<>();
    private final Map<String, Bitmap> tileBitmaps;
    private final Map<String, Long> tileShownAt = new LinkedHashMap<>();
    private final Set<String> pending = new HashSet<>();
    private final Paint tilePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect destination = new Rect();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;

    private BitmapProvider bitmapProvider;
    /** Size of the whole image at scale 1, 0 while unknown. */
    private float baseWidth, baseHeight;
    private int gridWidth, gridHeight, offsetX, offsetY;
    private float scale = 1f;
    private float minScale = 0f, maxScale = 1f;
    private double boundLeft = 0, boundTop = 0, boundRight, boundBottom;
    private float anchorX, anchorY;
    private boolean transitionsEnabled = true;
    private boolean recycleBitmaps = true;
    private boolean renderWhilePanning = true;
    private boolean scaleToFit = true;
    private boolean panning;
    /** Scroll position: the scaled-content pixel at the view's top-left corner. */
    private float scrollLeft, scrollTop;
    private int generation;

    public TileView(Context context) {
        this(context, null);
    }

    public TileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tileBitmaps = new LinkedHashMap<String, Bitmap>(CACHE_TILES, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
                if (size() <= CACHE_TILES) {
                    return false;
                }
                tileShownAt.remove(eldest.getKey());
                if (recycleBitmaps && eldest.getValue() != null) {
                    eldest.getValue().recycle();
                }
                return true;
            }
        };
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                panning = true;
                scrollTo(scrollLeft + distanceX, scrollTop + distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomAround(Math.min(maxScale, scale * 2f), e.getX(), e.getY());
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    // ---- content ----

    /**
     * Adds a detail level: for the given scale, the tiles from columnStart to columnEnd and from
     * rowStart to rowEnd; each tile gets data as its getData().
     */
    public void addDetailLevel(float detailScale, Object data, int columnStart, int columnEnd, int rowStart, int rowEnd) {
        detailLevels.add(new DetailLevel(detailScale, data, columnStart, columnEnd, rowStart, rowEnd));
        clearTiles();
    }

    /**
     * Sets the image size: pixelWidth x pixelHeight is its size at detailScale; gridWidth x gridHeight
     * and the offsets describe that level's tile grid.
     */
    public void setOriginalSizeAndOffset(int gridWidth, int gridHeight, int pixelWidth, int pixelHeight,
                                         int offsetX, int offsetY, float detailScale) {
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        float s = detailScale > 0 ? detailScale : 1f;
        baseWidth = pixelWidth / s;
        baseHeight = pixelHeight / s;
        clearTiles();
    }

    public void setBitmapProvider(BitmapProvider provider) {
        bitmapProvider = provider;
        clearTiles();
    }

    /** Defines the coordinates of the image's edges used when centring on a point. */
    public void defineBounds(double left, double top, double right, double bottom) {
        boundLeft = left;
        boundTop = top;
        boundRight = right;
        boundBottom = bottom;
    }

    /** Scrolls so the point (in the coordinates of defineBounds(left, top, right, bottom)) is at the centre. */
    public void scrollToAndCenter(double x, double y) {
        double spanX = boundRight - boundLeft;
        double spanY = boundBottom - boundTop;
        float px = (float) (spanX == 0 ? x : (x - boundLeft) / spanX * scaledWidth());
        float py = (float) (spanY == 0 ? y : (y - boundTop) / spanY * scaledHeight());
        scrollTo(px - getWidth() / 2f, py - getHeight() / 2f);
    }

    public void setMarkerAnchorPoints(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    // ---- behaviour ----

    public void setTransitionsEnabled(boolean enabled) {
        transitionsEnabled = enabled;
    }

    public void setShouldRecycleBitmaps(boolean recycle) {
        recycleBitmaps = recycle;
    }

    public void setShouldRenderWhilePanning(boolean render) {
        renderWhilePanning = render;
    }

    /** When true, the image can't be zoomed out below the scale at which it fits the view. */
    public void setShouldScaleToFit(boolean fit) {
        scaleToFit = fit;
        setScale(scale);
    }

    public void setScaleLimits(float min, float max) {
        minScale = min;
        maxScale = max;
        setScale(scale);
    }

    public void setScale(float newScale) {
        scale = clampScale(newScale);
        scrollTo(scrollLeft, scrollTop);
    }

    private float clampScale(float s) {
        float low = minScale;
        if (scaleToFit && imageWidth() > 0 && imageHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            low = Math.max(low, Math.min(getWidth() / imageWidth(), getHeight() / imageHeight()));
        }
        return Math.max(low, Math.min(Math.max(low, maxScale), s));
    }

    private void zoomAround(float newScale, float focusX, float focusY) {
        float old = scale;
        scale = clampScale(newScale);
        float factor = scale / old;
        scrollTo((scrollLeft + focusX) * factor - focusX, (scrollTop + focusY) * factor - focusY);
    }

    // ---- geometry ----

    /** Image width at scale 1 (from the original size, or from the largest level's grid). */
    private float imageWidth() {
        if (baseWidth > 0) {
            return baseWidth;
        }
        DetailLevel top = largestLevel();
        return top == null ? 0 : top.columns() * DEFAULT_TILE_SIZE / levelScale(top);
    }

    private float imageHeight() {
        if (baseHeight > 0) {
            return baseHeight;
        }
        DetailLevel top = largestLevel();
        return top == null ? 0 : top.rows() * DEFAULT_TILE_SIZE / levelScale(top);
    }

    private float scaledWidth() {
        return imageWidth() * scale;
    }

    private float scaledHeight() {
        return imageHeight() * scale;
    }

    private static float levelScale(DetailLevel level) {
        return level.scale > 0 ? level.scale : 1f;
    }

    private DetailLevel largestLevel() {
        DetailLevel best = null;
        for (DetailLevel level : detailLevels) {
            if (best == null || level.scale > best.scale) {
                best = level;
            }
        }
        return best;
    }

    /** The level with the smallest scale at or above the current one, else the largest. */
    private DetailLevel currentLevel() {
        DetailLevel best = null;
        for (DetailLevel level : detailLevels) {
            if (level.scale >= scale && (best == null || level.scale < best.scale)) {
                best = level;
            }
        }
        return best != null ? best : largestLevel();
    }

    private void scrollTo(float left, float top) {
        float maxLeft = scaledWidth() - getWidth();
        float maxTop = scaledHeight() - getHeight();
        // an image smaller than the view stays centred
        scrollLeft = maxLeft < 0 ? maxLeft / 2f : Math.max(0, Math.min(maxLeft, left));
        scrollTop = maxTop < 0 ? maxTop / 2f : Math.max(0, Math.min(maxTop, top));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setScale(scale);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DetailLevel level = currentLevel();
        if (level == null || imageWidth() <= 0 || imageHeight() <= 0) {
            return;
        }
        float tileWidth = scaledWidth() / level.columns();
        float tileHeight = scaledHeight() / level.rows();
        int firstColumn = Math.max(0, (int) Math.floor(scrollLeft / tileWidth));
        int lastColumn = Math.min(level.columns() - 1, (int) Math.floor((scrollLeft + getWidth()) / tileWidth));
        int firstRow = Math.max(0, (int) Math.floor(scrollTop / tileHeight));
        int lastRow = Math.min(level.rows() - 1, (int) Math.floor((scrollTop + getHeight()) / tileHeight));
        boolean fading = false;
        long now = SystemClock.uptimeMillis();
        for (int r = firstRow; r <= lastRow; r++) {
            for (int c = firstColumn; c <= lastColumn; c++) {
                int column = level.columnStart + c;
                int row = level.rowStart + r;
                String key = level.scale + ":" + column + ":" + row;
                Bitmap bitmap = tileBitmaps.get(key);
                if (bitmap == null) {
                    if (renderWhilePanning || !panning) {
                        request(level, column, row, key);
                    }
                    continue;
                }
                if (bitmap.isRecycled()) {
                    continue;
                }
                int alpha = 255;
                if (transitionsEnabled) {
                    Long shownAt = tileShownAt.get(key);
                    long age = shownAt == null ? FADE_MS : now - shownAt;
                    if (age < FADE_MS) {
                        alpha = (int) (255 * age / FADE_MS);
                        fading = true;
                    }
                }
                tilePaint.setAlpha(alpha);
                destination.set(
                        Math.round(c * tileWidth - scrollLeft), Math.round(r * tileHeight - scrollTop),
                        Math.round((c + 1) * tileWidth - scrollLeft), Math.round((r + 1) * tileHeight - scrollTop));
                canvas.drawBitmap(bitmap, null, destination, tilePaint);
            }
        }
        if (fading) {
            postInvalidateOnAnimation();
        }
    }

    private void request(DetailLevel level, int column, int row, final String key) {
        final BitmapProvider provider = bitmapProvider;
        if (provider == null || pending.contains(key)) {
            return;
        }
        pending.add(key);
        final Tile tile = new Tile(column, row, level.data);
        final Context context = getContext();
        final int requestGeneration = generation;
        tileExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = provider.getBitmap(tile, context);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (requestGeneration != generation) {
                            return;
                        }
                        pending.remove(key);
                        if (bitmap != null) {
                            tileBitmaps.put(key, bitmap);
                            tileShownAt.put(key, SystemClock.uptimeMillis());
                            invalidate();
                        }
                    }
                });
            }
        });
    }

    private void clearTiles() {
        generation++;
        pending.clear();
        if (recycleBitmaps) {
            for (Bitmap bitmap : tileBitmaps.values()) {
                bitmap.recycle();
            }
        }
        tileBitmaps.clear();
        tileShownAt.clear();
        invalidate();
    }

    private static synchronized ExecutorService tileExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "TileView-render");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return executor;
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (panning) {
                panning = false;
                invalidate();
            }
        }
        return true;
    }
}
