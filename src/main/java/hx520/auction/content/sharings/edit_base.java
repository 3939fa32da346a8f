/*
 * Base for me_main screens that pick an image with EasyImage. EasyImage is set up on resume and
 * after each activity result, and its configuration is cleared on destroy. Picked images go to
 * onFilePicked, which subclasses override. Only the first picked file is passed on, and camera
 * photos the user cancelled are deleted.
 */
package hx520.auction.content.sharings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter;

import hx520.auction.core.ComSetup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public abstract class edit_base extends me_main {

    private List<easyRegularAdapter> adapters = new ArrayList<>();



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        prepare();

        ComSetup.setupEasyImage(getContext());

        // Results are handled through this callback: errors are logged, picks are forwarded, and
        // cancels are cleaned up.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {


            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                Log.e("onImagePicked", "Image picker error", e);
            }

            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only index 0 is used, so a multi-image pick passes on just its first file.
                File f = imageFiles.get(0);
                onFilePicked(f);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                //Cancel handling, you might wanna remove taken photo if it was canceled
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getContext());
                    // A cancelled camera shot can leave a file behind; it is deleted if one
                    // exists.
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    /**
     * Does nothing by default; subclasses override it to receive the picked file.
     */
    protected void onFilePicked(File last){

    }


    @Override
    public void onResume() {
        super.onResume();
        prepare();
        ComSetup.setupEasyImage(getContext());
    }

    @Override
    public void onDestroy() {


        EasyImage.clearConfiguration(getContext());
        super.onDestroy();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepare();
    }

    private void prepare(){
    }



}
