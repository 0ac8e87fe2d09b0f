// Stand-in for com.google.firebase.ml.vision.FirebaseVision of the legacy firebase-ml-vision (not served by the registry).
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.text.FirebaseVisionTextDetector;

/** Hands out the text detector. */
public class FirebaseVision {
  private static final FirebaseVision INSTANCE = new FirebaseVision();
  private final FirebaseVisionTextDetector textDetector = new FirebaseVisionTextDetector();

  private FirebaseVision() {}

  public static FirebaseVision getInstance() {
    return INSTANCE;
  }

  public FirebaseVisionTextDetector getVisionTextDetector() {
    return textDetector;
  }
}
