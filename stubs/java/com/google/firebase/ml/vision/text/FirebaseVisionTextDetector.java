// Stand-in for com.google.firebase.ml.vision.text.FirebaseVisionTextDetector of the legacy firebase-ml-vision (not served by the registry).
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

/**
 * The on-device text recognizer is not available here: every detection fails, so the caller's
 * failure listener runs.
 */
public class FirebaseVisionTextDetector {
  public Task<FirebaseVisionText> detectInImage(FirebaseVisionImage image) {
    return Tasks.forException(new IllegalStateException(
        "No on-device text recognizer is available here; nothing was read from the "
            + image.getBitmap().getWidth() + "x" + image.getBitmap().getHeight() + " image"));
  }
}
