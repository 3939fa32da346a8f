// Stand-in for Scissors (com.lyft.android.scissors), which is not served: crops what the CropView's
// viewport shows and writes it to a file in the background.
package com.lyft.android.scissors;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CropRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final CropView cropView;
    private int quality = 100;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    CropRequest(CropView cropView) {
        this.cropView = cropView;
    }

    public CropRequest quality(int quality) {
        this.quality = quality;
        return this;
    }

    public CropRequest format(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    /**
     * Crops now, on the calling thread, and writes the file in the background. The future fails
     * when no bitmap is shown or the file cannot be written.
     */
    public Future<Void> into(final File file) {
        final Bitmap cropped = cropView.crop();
        return EXECUTOR.submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (cropped == null) {
                    throw new IllegalStateException("The crop view shows no bitmap");
                }
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    if (!cropped.compress(format, quality, out)) {
                        throw new IOException("Cannot write " + file);
                    }
                } finally {
                    out.close();
                    cropped.recycle();
                }
                return null;
            }
        });
    }
}
