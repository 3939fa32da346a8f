// Stand-in for the CameraSurface module (com.camerasurfacegr), which is not served. The camera is a
// device: this renderer shows no picture and runs no GL program; a still capture writes a blank
// image of the surface's size to a JPEG file and reports it.
package com.camerasurfacegr.gles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Cam2Renderer {

    public interface errorOutput {
        void onError(String error);
    }

    public interface OnCaptureStillImageComplete {
        void onCaptureComplete(String path);
    }

    protected final Context mContext;
    protected final SurfaceTexture mSurfaceTexture;
    protected final String fragmentShaderAsset;
    protected final String vertexShaderAsset;
    /** The GL program; 0 as long as nothing is rendered. */
    protected int programHandle;
    protected int surfaceWidth;
    protected int surfaceHeight;

    private final List<String[]> textures = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private errorOutput errorOutput;
    private OnCaptureStillImageComplete captureListener;
    private File capturedFile;

    public Cam2Renderer(Context context, SurfaceTexture texture, int width, int height,
                        String fragShaderAsset, String vertShaderAsset) {
        this.mContext = context;
        this.mSurfaceTexture = texture;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        this.fragmentShaderAsset = fragShaderAsset;
        this.vertexShaderAsset = vertShaderAsset;
    }

    public void setErrorOutput(errorOutput output) {
        this.errorOutput = output;
    }

    public void setOnCaptureStillImageComplete(OnCaptureStillImageComplete listener) {
        this.captureListener = listener;
    }

    /** The file of the last still capture, or null. */
    public File getCapturedFile() {
        return capturedFile;
    }

    /** Textures for the shaders; subclasses add theirs here. Only called while rendering. */
    protected void loadTextures() {
    }

    /**
     * Registers an image asset as the texture of a shader uniform.
     */
    protected void addTexture(String asset, String uniformName, boolean repeat) {
        textures.add(new String[]{asset, uniformName, String.valueOf(repeat)});
    }

    /** Sets the shader uniforms for a frame. Only called while rendering. */
    protected void setUniforms() {
    }

    /**
     * Captures a still: a blank image of the surface's size, written as a JPEG to the cache
     * directory in the background. The listener hears of it on the main thread; a failure goes to
     * the error output.
     */
    public void captureStill() {
        final int width = Math.max(1, surfaceWidth);
        final int height = Math.max(1, surfaceHeight);
        final File file = new File(mContext.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap still = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                still.eraseColor(Color.BLACK);
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        still.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } finally {
                        out.close();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            capturedFile = file;
                            if (captureListener != null) {
                                captureListener.onCaptureComplete(file.getAbsolutePath());
                            }
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (errorOutput != null) {
                                errorOutput.onError(e.getMessage());
                            }
                        }
                    });
                } finally {
                    still.recycle();
                }
            }
        }, "Cam2Renderer-capture").start();
    }

    /** Stops rendering. */
    public void shutdown() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
