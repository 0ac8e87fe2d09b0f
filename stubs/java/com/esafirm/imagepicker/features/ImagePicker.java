// Stand-in for com.esafirm.imagepicker.features.ImagePicker of esafirm's ImagePicker (com.github.esafirm:android-image-picker, not served by the registry).
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import com.esafirm.imagepicker.model.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images with the system picker (ACTION_GET_CONTENT for images) instead of the library's own
 * gallery screen, so the folder, toolbar, camera-tile, directory and log options are accepted and
 * have nothing to change. The result Uris become Images whose path is a local file: file Uris as
 * they are, other content copied to the cache.
 */
public class ImagePicker {
  static final int RC_IMAGE_PICKER = 553;
  private static Context sContext;
  private static int sLimit = Integer.MAX_VALUE;

  private final Activity activity;
  private boolean includeVideo;
  private int limit = Integer.MAX_VALUE;

  private ImagePicker(Activity activity) {
    this.activity = activity;
  }

  public static ImagePicker create(Activity activity) {
    return new ImagePicker(activity);
  }

  public static ImagePickerCameraOnly cameraOnly() {
    return new ImagePickerCameraOnly();
  }

  public ImagePicker folderMode(boolean folderMode) {
    return this;
  }

  public ImagePicker toolbarFolderTitle(String title) {
    return this;
  }

  public ImagePicker toolbarImageTitle(String title) {
    return this;
  }

  public ImagePicker toolbarArrowColor(int color) {
    return this;
  }

  public ImagePicker includeVideo(boolean includeVideo) {
    this.includeVideo = includeVideo;
    return this;
  }

  public ImagePicker limit(int limit) {
    this.limit = limit;
    return this;
  }

  public ImagePicker showCamera(boolean showCamera) {
    return this;
  }

  public ImagePicker imageDirectory(String directory) {
    return this;
  }

  public ImagePicker enableLog(boolean enableLog) {
    return this;
  }

  public void start() {
    remember(activity, limit);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType(includeVideo ? "*/*" : "image/*");
    if (includeVideo) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"});
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
    activity.startActivityForResult(intent, RC_IMAGE_PICKER);
  }

  static void remember(Activity activity, int limit) {
    sContext = activity.getApplicationContext();
    sLimit = limit;
  }

  public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
    return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
  }

  /** The picked images (at most the limit asked for), or the photo the camera returned. */
  public static List<Image> getImages(Intent data) {
    ArrayList<Image> images = new ArrayList<>();
    // Unlike the library, whose getImages reads the picked images from the result Intent alone,
    // this stub rebuilds them from the Uris or Bitmap using the context stored by start or
    // cameraOnly, so it gives an empty list if neither ran earlier in the same process.
    if (data == null || sContext == null) return images;
    File dir = new File(sContext.getCacheDir(), "imagepicker");
    dir.mkdirs();
    Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
    // Without EXTRA_OUTPUT the system camera returns only a small thumbnail Bitmap in the "data"
    // extra, so this JPEG has that size, whereas the library's camera mode writes the full-size
    // photo to a file.
    if (photo instanceof Bitmap) {
      String name = "camera_" + System.currentTimeMillis() + ".jpg";
      File file = new File(dir, name);
      try (OutputStream out = new FileOutputStream(file)) {
        ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 95, out);
        images.add(new Image(-1, name, file.getAbsolutePath()));
      } catch (IOException e) {
        Log.e("ImagePicker", "can't save the camera photo", e);
      }
      return images;
    }
    List<Uri> uris = new ArrayList<>();
    ClipData clip = data.getClipData();
    if (clip != null) {
      for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
    } else if (data.getData() != null) {
      uris.add(data.getData());
    }
    for (Uri uri : uris) {
      // The library caps the selection while the user picks; the system picker allows any number
      // once multiple is on, so Uris beyond the limit are silently dropped here in the order they
      // arrived.
      if (images.size() >= sLimit) break;
      Image image = toImage(uri, dir);
      if (image != null) images.add(image);
    }
    return images;
  }

  private static Image toImage(Uri uri, File dir) {
    if ("file".equals(uri.getScheme())) {
      File file = new File(uri.getPath());
      return new Image(-1, file.getName(), file.getAbsolutePath());
    }
    long id;
    try {
      id = ContentUris.parseId(uri);
    } catch (RuntimeException e) {
      id = -1;
    }
    String name = displayName(uri);
    if (name == null) name = "image_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg";
    File file = new File(dir, new File(name).getName());
    try (InputStream in = sContext.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file)) {
      if (in == null) return null;
      byte[] buffer = new byte[8192];
      for (int n = in.read(buffer); n != -1; n = in.read(buffer)) out.write(buffer, 0, n);
      return new Image(id, name, file.getAbsolutePath());
    } catch (IOException | SecurityException e) {
      Log.e("ImagePicker", "can't copy " + uri, e);
      return null;
    }
  }

  private static String displayName(Uri uri) {
    try (Cursor c = sContext.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
      if (c != null && c.moveToFirst() && !c.isNull(0)) return c.getString(0);
    } catch (RuntimeException e) {
      Log.w("ImagePicker", "no display name for " + uri, e);
    }
    return null;
  }
}
