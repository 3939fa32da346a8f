/*
 * Runs a GL camera preview for a verification photo, drawing a logo and a cloud overlay through
 * the verification shaders at a position picked at random when the renderer is created. The
 * capture button asks the base activity for a still image. When the renderer reports completion,
 * the file's absolute path is put on the launching intent and returned with RESULT_OK. A renderer
 * error or a back press returns RESULT_CANCELED on the same intent instead. xPos and yPos are
 * shared between the activity and its renderer and are passed to the shader each time uniforms are
 * set.
 */
package hx520.auction.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import com.camerasurfacegr.GLCameraCoreActivity;
import com.camerasurfacegr.gles.Cam2Renderer;
import com.zyntauri.gogallery.R;

import java.io.File;

public class VerificationCheckImage extends GLCameraCoreActivity {

    private FloatingActionButton captureButton, swapButton, helpButton;
    private KissRen renderer;
    /**
     * Overlay coordinates as fractions of the surface, with 0.5 at the centre; randomizePosition
     * replaces them once the renderer exists.
     */
    private float xPos = 0.5F, yPos = 0.5F;
    @Override
    protected boolean isMirrored() {
        return false;
    }

    @Override
    protected void bindButtons(TextureView texture) {
        helpButton = (FloatingActionButton)findViewById(R.id.btn_help);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(VerificationCheckImage.this)
                        .setCancelable(true)
                        .setView(R.layout.dialog_help_v1)
                        .setPositiveButton(getString(R.string.okay_now), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        captureButton = (FloatingActionButton)findViewById(R.id.btn_capture);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureImage();
            }
        });
        swapButton = (FloatingActionButton)findViewById(R.id.btn_swap);
        swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swapCamera();
            }
        });
    }

    @Override
    protected boolean onTouchEvent(MotionEvent e, float x, float y) {
        // Touches are not handled here, so the overlay stays where randomizePosition put it.
        return false;
    }

    @Override
    protected Cam2Renderer createRenderer(SurfaceTexture surface, int width, int height) {
        renderer = new KissRen(this, surface, width, height);
        renderer.initLogoPosition();
        // A renderer error shows its message, cancels the result and closes the screen.
        renderer.setErrorOutput(new Cam2Renderer.errorOutput() {
            @Override
            public void onError(String string) {
                Toast.makeText(VerificationCheckImage.this, "Error: " + string, Toast.LENGTH_LONG).show();
                final Intent intent = getIntent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
        renderer.setOnCaptureStillImageComplete(new Cam2Renderer.OnCaptureStillImageComplete() {
            @Override
            public void onCaptureComplete(String string) {
                // The completion string is unused; the file is read from the renderer, and if it
                // is null the activity stays open without setting a result.
                File file = renderer.getCapturedFile();
                if (file != null)
                    onImageCaptured(file.getAbsolutePath());
            }
        });
        return renderer;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dash_verification;
    }

    private void onImageCaptured(@NonNull String path) {
        returnImagePath(path);
    }

    private void returnImagePath(String path) {
                final Intent intent = getIntent();
                // The path is returned under the extra key cached_m_p1a3i on the same intent the
                // activity was started with.
                intent.putExtra("cached_m_p1a3i", path);
                setResult(RESULT_OK, intent);
                finish();
    }

    @Override
    public void onBackPressed() {
        final Intent intent = getIntent();
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    class KissRen extends Cam2Renderer {

        public KissRen(Context c, SurfaceTexture t, int textureWidth, int textureHeight) {
            super(c, t, textureWidth, textureHeight, "verification.frag", "verification.vert");
        }

        @Override
        protected void loadTextures() {
            // load the logo and cloud textures
            try {
                addTexture("ic_lipkiss_512.png", "image_logo", false);
                addTexture("ic_hkcloud.png", "image_cloud", true);
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }

        @Override
        protected void setUniforms() {
            super.setUniforms();
            // iGlobalTime is this thread's CPU time in tenths of a second, not wall-clock time:
            // 2,500 ms of thread time gives 25.0. iResolution is fixed at (1, 1, 1) instead of the
            // surface size.
            GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "iGlobalTime"),
                    SystemClock.currentThreadTimeMillis() / 100F);
            GLES20.glUniform3f(GLES20.glGetUniformLocation(programHandle, "iResolution"),
                    1.0F, 1.0F, 1.0F);
            GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "i_x_pos"), xPos);
            GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "i_y_pos"), yPos);
        }

        private void randomizePosition() {
            // The 403 and 937 pixel margins keep the random origin away from the right and bottom
            // edges; on a 1080×1920 surface x is drawn from [0, 677) and y from [0, 983), so xPos
            // stays below about 0.627 and yPos below about 0.512.
            float max_x_size = surfaceWidth - 403F;
            float max_y_size = surfaceHeight - 937F;
            double x_pos = Math.random() * max_x_size;
            double y_pos = Math.random() * max_y_size;
            xPos = (float)x_pos / surfaceWidth;
            yPos = (float)y_pos / surfaceHeight;
        }

        /**
         * Called once from createRenderer, so the position is chosen per renderer, not per frame.
         */
        public final void initLogoPosition() {
            randomizePosition();
        }

    }


}
