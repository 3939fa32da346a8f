/*
 * Runs a camera QR scanning screen that subclasses specialise by supplying a title, a handler for
 * scanned codes and a handler for typed codes. onCreate inflates the dash_cam layout and initViews
 * wires the scanner view, the gallery and close buttons and a text field, then requests the camera
 * permission, and granting it starts the scanner. Decoded codes flow to handleScanResult, and text
 * confirmed with the keyboard's Go action flows to onCodeEntered. The permission is requested
 * again on every onResume and the scanner is stopped in onPause, so scanning restarts each time
 * the screen returns to the foreground.
 */
package hx520.auction.content.sharings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jksiezni.permissive.PermissionsGrantedListener;
import com.github.jksiezni.permissive.PermissionsRefusedListener;
import com.github.jksiezni.permissive.Permissive;
import com.zyntauri.gogallery.R;

import eu.branebex.labs.android.camview.ScannerLiveView;

import hx520.auction.core.ErrorMessage;
import hx520.auction.ui.dialogs.ProgressLoad;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Subclasses must implement getTitleRes, onCodeEntered and handleScanResult, and the dash_cam
 * layout must contain the ids looked up in initViews; a missing id makes findViewById return null
 * and initViews fail with a NullPointerException.
 */
public abstract class QRscanner extends AppCompatActivity {

    /**
     * These view fields are null until initViews runs, which is why the hide helpers and onPause
     * check for null before using them.
     */
    private EditText    inputField;
    private ImageView   libButton;
    private ImageView   closeButton;
    private ScannerLiveView scanner;

    protected void initViews(){

        this.libButton = findViewById(R.id.button_lib);
        this.closeButton = findViewById(R.id.button_close);
        this.scanner = findViewById(R.id.cam);

        scanner.setQRCodeOptimization();
        scanner.setScannerViewEventListener(new ScannerLiveView.ScannerViewEventListener() {
            @Override
            public void onScannerStarted(ScannerLiveView scanner) {
            }

            @Override
            public void onScannerStopped(ScannerLiveView scanner) {
            }

            @Override
            public void onScannerError(Throwable err) {
            }

            // Called by the scanner view for each decoded code; the string is passed unchanged to
            // the subclass.
            @Override
            public void onCodeScanned(String data) {
                // Every exception thrown by the subclass handler is caught here and shown through
                // ErrorMessage, so a failing handler reports the error instead of escaping from
                // the scanner's callback.
                try{
                    handleScanResult(data);
                }catch (Exception e){
                    ErrorMessage.showActivityException(QRscanner.this,e);
                }

            }
        });

        this.libButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the gallery through EasyImage with type 0; the picked image returns later
                // through onActivityResult, where EasyImage dispatches it to the callback below.
                EasyImage.openGallery(QRscanner.this,0, false);
            }
        });

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancelled result is set before closing so the calling activity sees a cancel
                // rather than the default result.
                setResult(Activity.RESULT_CANCELED);
                closeScreen();
            }
        });
        this.inputField = (EditText)findViewById(R.id.editdisplaytext);

        this.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent key) {

                // Only the Go action is handled, and its return value tells the editor whether the
                // subclass consumed the text; any other action returns false and keeps the
                // editor's default behaviour.
                if (actionId == EditorInfo.IME_ACTION_GO)
                    return onCodeEntered(view.getText().toString());
                return false;
            }
        });


        ((TextView)findViewById(R.id.displaytext)).setText(getString(getTitleRes()));

        // onResume also calls this, so on first launch the permission request runs from both
        // places.
        requestCameraPermission();
    }

    protected void closeScreen(){
        finish();
    }

    protected void hideInputField(){
        if(inputField!=null)inputField.setVisibility(View.GONE);
    }
    protected void hideLibButton(){
        if(libButton!=null)libButton.setVisibility(View.GONE);
    }

    protected abstract boolean onCodeEntered(String s);

    protected abstract int getTitleRes();

    /**
     * On grant the scanner is started; on refusal nothing happens, leaving the preview stopped and
     * only the gallery button and text field usable.
     */
    protected void requestCameraPermission(){
        new Permissive.Request(Manifest.permission.CAMERA)
                .whenPermissionsGranted(new PermissionsGrantedListener() {
                    @Override
                    public void onPermissionsGranted(String[] permissions) {
                        scanner.startScanner();
                    }
                }).whenPermissionsRefused(new PermissionsRefusedListener() {
            @Override
            public void onPermissionsRefused(String[] permissions) {

            }
        }).execute(this);

    }

    @Override
    protected void onResume(){
        super.onResume();

        requestCameraPermission();
    }

    @Override
    protected void onPause() {
        // The scanner is stopped before super.onPause so the camera is released while the activity
        // is paused.
        if(scanner!=null) {

            try{
                // A RuntimeException from stopping the camera is only logged, so super.onPause
                // below is always reached.
                scanner.stopScanner();
            }catch (RuntimeException ex){
                Log.d("camera", String.valueOf(ex.getMessage()));
            }

        }
        super.onPause();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dash_cam);
        initViews();
    }

    /**
     * Implementations must accept a null code; exceptions thrown here when called from the scanner
     * callback are shown to the user rather than propagated.
     */
    protected abstract void handleScanResult(@Nullable String code) throws Exception;

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // super is called first, then EasyImage checks whether the result belongs to its own
        // picker request before calling the callback.
        super.onActivityResult(requestCode, resultCode, data);

        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                Log.d("onImagePicked", String.valueOf(e.getMessage()));
            }

            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Shows a progress dialog with the notice_verify text once the user has picked one
                // or more images.
                ProgressLoad.show(QRscanner.this, getString(R.string.notice_verify));
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // The file is deleted only when the source is the camera and lastlyTakenButCanceledPhoto returns a
                // non-null file.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(QRscanner.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }
}
