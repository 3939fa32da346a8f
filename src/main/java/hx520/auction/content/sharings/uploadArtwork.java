/*
 * Registration step base that checks an image picked from the gallery or taken with the camera.
 * onActivityResult shows a progress dialog and hands the result to EasyImage, whose callback
 * passes the first picked file to validateImage. The image is decoded for its bounds only. It is
 * accepted when its pixel count lies within entries 2 and 3 of the subclass's getDimensionBounds
 * and its MIME type is JPEG. Acceptance dismisses the dialog, and rejection replaces it with an
 * error message.
 */
package hx520.auction.content.sharings;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.zenlator.loopbackdataclip.GalleriaB16;
import com.zyntauri.gogallery.R;

import hx520.auction.core.AppInstance;
import hx520.auction.core.ComSetup;
import hx520.auction.ui.dialogs.ProgressLoad;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public abstract class uploadArtwork extends registration_base {

    /**
     * validateImage reads index 2 as the minimum and index 3 as the maximum total pixel count,
     * both inclusive, so the array needs at least four entries.
     */
    protected abstract int[] getDimensionBounds();


    private GalleriaB16 galleria;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }


    protected void validateImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only width, height and MIME type are decoded, so no pixel memory is allocated. If the
        // file cannot be decoded, the MIME type stays null and the type check below fails.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        String imageType = options.outMimeType;
        Log.d("upload", "file type is: " + imageType);

        // For example, a 3000x2000 image gives 6,000,000 pixels and is accepted when the minimum
        // is at most 6,000,000 and the maximum at least 6,000,000.
        int totalPixels = imageWidth * imageHeight;
        int totalMinPixels = getDimensionBounds()[2];
        int totalMaxPixels = getDimensionBounds()[3];

        boolean totalMatches = totalPixels >= totalMinPixels && totalPixels <= totalMaxPixels;
        boolean typeMatches = "image/jpeg".equalsIgnoreCase(imageType);

        if (totalMatches && typeMatches) {
            galleria = AppInstance.createApiClient();
            ProgressLoad.dismiss();

        } else {
            String totality = getString(R.string.notice_dimension_notinrange);
            ProgressLoad.showError(totality,
                    getFragmentManager());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is shown before the result is handled, so every path below has to end it.
        // Success and cancel dismiss it, while errors and rejections replace it with an error.
        ProgressLoad.showWithRes(getContext(), R.string.notice_checking);
        // EasyImage is configured with the app's setup before it processes the result.
        ComSetup.setupEasyImage(getContext());
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                Log.d("onImagePicked", String.valueOf(e.getMessage()));
                ProgressLoad.showError(e.getMessage(),
                        getFragmentManager());
            }


            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first file is checked, and the list is taken to be non-empty.
                File image = imageFiles.get(0);
                validateImage(image);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                //Cancel handling, we might wanna remove taken photo if it was canceled
                if (source == EasyImage.ImageSource.CAMERA) {
                    // A canceled camera capture can leave a photo file behind, and that file is
                    // deleted here.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getContext());
                    if (photoFile != null) photoFile.delete();
                }
                ProgressLoad.dismiss();
            }
        });
    }

}
