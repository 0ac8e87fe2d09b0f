// Stand-in for com.google.firebase.ml.vision.common.FirebaseVisionImage of the legacy firebase-ml-vision (not served by the registry).
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;

/** The image to read text from. */
public class FirebaseVisionImage {
  private final Bitmap bitmap;

  private FirebaseVisionImage(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
    if (bitmap == null) throw new IllegalArgumentException("bitmap must not be null");
    return new FirebaseVisionImage(bitmap);
  }

  public Bitmap getBitmap() {
    return bitmap;
  }
}
