// Stand-in for the CameraSurface module (com.camerasurfacegr), which is not served: an activity that
// hosts a camera preview on a TextureView with its renderer. The camera is a device: the preview
// shows no picture; capturing runs and delivers a blank still through the renderer.
package com.camerasurfacegr;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.camerasurfacegr.gles.Cam2Renderer;

public abstract class GLCameraCoreActivity extends AppCompatActivity {

    private TextureView textureView;
    private Cam2Renderer renderer;
    private boolean frontCamera;

    protected abstract boolean isMirrored();

    protected abstract void bindButtons(TextureView texture);

    /** A touch on the preview, with its position as fractions of the preview's size. */
    protected abstract boolean onTouchEvent(MotionEvent e, float x, float y);

    protected abstract Cam2Renderer createRenderer(SurfaceTexture surface, int width, int height);

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        textureView = findTextureView(findViewById(android.R.id.content));
        if (textureView != null) {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    startRenderer(surface, width, height);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    stopRenderer();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
            textureView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    float x = v.getWidth() > 0 ? event.getX() / v.getWidth() : 0f;
                    float y = v.getHeight() > 0 ? event.getY() / v.getHeight() : 0f;
                    return GLCameraCoreActivity.this.onTouchEvent(event, x, y);
                }
            });
        }
        bindButtons(textureView);
    }

    private static TextureView findTextureView(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextureView found = findTextureView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void startRenderer(SurfaceTexture surface, int width, int height) {
        stopRenderer();
        renderer = createRenderer(surface, width, height);
    }

    private void stopRenderer() {
        if (renderer != null) {
            renderer.shutdown();
            renderer = null;
        }
    }

    /**
     * Captures a still. Before the preview surface exists the renderer is made for the preview
     * view's current size.
     */
    protected void captureImage() {
        if (renderer == null) {
            int width = textureView != null ? textureView.getWidth() : 0;
            int height = textureView != null ? textureView.getHeight() : 0;
            startRenderer(textureView != null ? textureView.getSurfaceTexture() : null,
                    width > 0 ? width : getResources().getDisplayMetrics().widthPixels,
                    height > 0 ? height : getResources().getDisplayMetrics().heightPixels);
        }
        renderer.captureStill();
    }

    /** Switches between the back and the front camera. */
    protected void swapCamera() {
        frontCamera = !frontCamera;
        if (textureView != null) {
            textureView.setScaleX(frontCamera && isMirrored() ? -1f : 1f);
        }
    }

    @Override
    protected void onDestroy() {
        stopRenderer();
        super.onDestroy();
    }
}
