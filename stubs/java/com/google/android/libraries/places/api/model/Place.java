// Stand-in for com.google.android.libraries.places.api.model.Place of the Places SDK (com.google.android.libraries.places:places, not served by the registry).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** A selected place; only the position is read by the app. */
public class Place {
  /** The place data a caller can ask for. */
  public enum Field { ID, NAME, ADDRESS, LAT_LNG }

  private final LatLng latLng;

  public Place(LatLng latLng) {
    this.latLng = latLng;
  }

  /** Null unless LAT_LNG was among the requested fields. */
  public LatLng getLatLng() {
    return latLng;
  }
}
