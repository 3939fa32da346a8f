/*
 * Upload task typed to UserGallerio results; onDestroy cancels every request of its user
 * repository when one is set.
 */
package com.zenlator.loopbackdataclip.imageUpload;

import com.zenlator.loopbackdataclip.Repos.UserGX;
import com.zenlator.loopbackdataclip.model.UserGallerio;

public class cldupload extends UploadTask<UserGallerio> {
    private UserGX userRepo;


    public void onDestroy() {
        if (userRepo != null) {
            userRepo.cancelAll();
        }
    }
}
