// Run-time stand-in for com.google.android.gms.location.FusedLocationProviderClient of play-services-location 17.0.0
// (the build keeps the real one). The real client asks the Google Play services app, which Robolectric's device does
// not have.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The device's last location: the newest last known location of the platform's enabled providers, or null. */
public class FusedLocationProviderClient {
  private final Context context;

  public FusedLocationProviderClient(Activity activity) {
    this((Context) activity);
  }

  public FusedLocationProviderClient(Context context) {
    this.context = context;
  }

  @SuppressLint("MissingPermission")
  public Task<Location> getLastLocation() {
    LocationManager manager = context.getSystemService(LocationManager.class);
    Location last = null;
    for (String provider : manager.getProviders(true)) {
      Location l = manager.getLastKnownLocation(provider);
      if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
    }
    return Tasks.forResult(last);
  }
}
