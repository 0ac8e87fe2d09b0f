// Stand-in for the camera-only starter of esafirm's ImagePicker (com.github.esafirm:android-image-picker, not served by the registry).
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/** Opens the system camera; ImagePicker.getImages saves the photo it returns. */
public class ImagePickerCameraOnly {
  public void start(Activity activity) {
    ImagePicker.remember(activity, 1);
    activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), ImagePicker.RC_IMAGE_PICKER);
  }
}
