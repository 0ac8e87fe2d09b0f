package com.renbemex.nepra.Utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image helpers for picked and captured photos.
 */
public class CameraUtils {

    /**
     * Decodes the image file at path at full size. Returns null when the file is missing or is not
     * an image.
     */
    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
