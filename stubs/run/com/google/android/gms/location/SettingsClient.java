// Run-time stand-in for com.google.android.gms.location.SettingsClient of play-services-location 17.0.0 (the build
// keeps the real one). The real client asks the Google Play services app, which Robolectric's device does not have.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The location settings are satisfied when the platform's location is on; else the check fails, unresolvable. */
public class SettingsClient {
  private final Context context;

  public SettingsClient(Activity activity) {
    this((Context) activity);
  }

  public SettingsClient(Context context) {
    this.context = context;
  }

  public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
    if (!context.getSystemService(LocationManager.class).isLocationEnabled())
      return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
    LocationSettingsResponse response = new LocationSettingsResponse();
    response.setResult(new LocationSettingsResult(Status.RESULT_SUCCESS));
    return Tasks.forResult(response);
  }
}
