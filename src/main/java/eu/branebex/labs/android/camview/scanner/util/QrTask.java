/*
 * Decodes a barcode from an image file on a background thread and reports the outcome through a
 * callback. A factory method picks the decoder hints, and setCallbackThenStart stores the callback
 * and starts the task. doInBackground reads the file into a bitmap, copies its pixels into a
 * luminance source and asks the reader for a result. The good flag and errorMessage are written
 * there and read in onPostExecute, which chooses success or error.
 */
package eu.branebex.labs.android.camview.scanner.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public final class QrTask extends AsyncTask<File, Void, String> {

    /**
     * Set true only after text is decoded. It stays false on an unreadable image or any exception,
     * which routes onPostExecute to onError.
     */
    private boolean good;
    private File namepath;
    private Qrcallback callback;
    private String errorMessage;

    protected Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    /**
     * With idQr the reader looks only for QR codes, reads text as UTF-8 and spends more effort.
     * Otherwise the hints map stays empty and the reader tries its default formats.
     */
    private QrTask(File namep, boolean idQr) {
        namepath = namep;
        if (idQr) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            hints.put(DecodeHintType.TRY_HARDER, true);
        }
    }


    public static QrTask withQRImage(File nameEI) {
        return new QrTask(nameEI, true);
    }

    public static QrTask with(File json) {
        return new QrTask(json, false);
    }

    /**
     * The callback must be stored before execute, because doInBackground already calls it. An
     * AsyncTask runs only once, so each scan needs a new QrTask.
     */
    public final void setCallbackThenStart(Qrcallback callback) {
        this.callback = callback;
        execute(namepath);
    }

    public interface Qrcallback {

        void onDecoded(String content);

        void onSuccess(String jsonPath);

        void onError(String message);
    }


    @Override
    protected String doInBackground(File... files) {
        try {
            FileInputStream in = new FileInputStream(files[0]);
            Bitmap imager;
            try {
                imager = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            String returnnotes = null;
            // An undecodable file gives a null bitmap. Returning null while good is still false
            // makes onPostExecute report the fixed cannot-verify text.
            if (imager == null) {
                return null;
            }
            // prepare bitmap for scanning
            int width = imager.getWidth();
            int height = imager.getHeight();
            // The array holds one int per pixel, so a 1000 by 800 image needs 800,000 entries. The
            // bitmap is recycled right after the copy because only the array is used from here on.
            int[] pixels = new int[width * height];
            imager.getPixels(pixels, 0, width, 0, 0, width, height);
            imager.recycle();
            RGBLuminanceSource disc = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap dispath = new BinaryBitmap(new HybridBinarizer(disc));
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            com.google.zxing.Result resulter = reader.decodeWithState(dispath);
            if (resulter.getText() != null) {
                // onDecoded runs here on the worker thread, before onPostExecute hands the same
                // text to onSuccess.
                callback.onDecoded(resulter.getText());
                returnnotes = resulter.getText();
            } else {
                throw new Exception("not valid");
            }
            good = true;
            return returnnotes;
        } catch (IOException E) {
            E.printStackTrace();
            errorMessage = E.getMessage();
            good = false;
        } catch (Exception error) {
            errorMessage = error.getMessage();
            good = false;
        }
        // The error message is returned as the result. If the caught exception has no message,
        // null comes back and onPostExecute swaps in the fixed text.
        return errorMessage;
    }

    @Override
    protected void onPostExecute(String returntext) {
        super.onPostExecute(returntext);
        if (!good)
            if (returntext == null) {
                callback.onError("cannot verify this image.");
            } else {
                callback.onError(returntext);
            }
        else {
            callback.onSuccess(returntext);
        }
        // Clearing the callback after delivery stops the finished task from keeping a reference to
        // the caller.
        callback = null;
    }
}
