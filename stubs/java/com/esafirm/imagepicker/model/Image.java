// Stand-in for com.esafirm.imagepicker.model.Image of esafirm's ImagePicker (com.github.esafirm:android-image-picker, not served by the registry).
package com.esafirm.imagepicker.model;

/** A picked image: a local file the app can read by path. */
public class Image {
  private final long id;
  private final String name;
  private final String path;

  public Image(long id, String name, String path) {
    this.id = id;
    this.name = name;
    this.path = path;
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getPath() {
    return path;
  }
}
