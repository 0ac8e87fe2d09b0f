// Run-time stand-in for com.google.android.gms.maps.SupportMapFragment of play-services-maps 17.0.0 (the build keeps
// the real one). The real fragment loads its map from the Google Play services app, which Robolectric's device does
// not have, so it cannot inflate or hand out a map here.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A plain panel holding the map's two built-in controls (ids 1 and 2, as in the real map view), and a GoogleMap whose
 * camera goes straight to where it is animated and tells the camera-change listener; other map calls do nothing.
 */
public class SupportMapFragment extends Fragment {
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
  private Object cameraListener;
  private Method onCameraChange;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    RelativeLayout controls = new RelativeLayout(inflater.getContext());
    View zoom = new View(inflater.getContext());
    zoom.setId(1);
    ImageView myLocation = new ImageView(inflater.getContext());
    myLocation.setId(2);
    myLocation.setImageResource(android.R.drawable.ic_menu_mylocation);
    controls.addView(zoom, new RelativeLayout.LayoutParams(1, 1));
    controls.addView(myLocation, new RelativeLayout.LayoutParams(96, 96));
    FrameLayout map = new FrameLayout(inflater.getContext());
    map.addView(controls);
    return map;
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    // what MapsInitializer does with the services' factory: CameraUpdateFactory's camera updates wrap a CameraPosition
    CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class));
    GoogleMap map = new GoogleMap(delegate(IGoogleMapDelegate.class));
    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
  }

  private <T> T delegate(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, args) -> {
      switch (m.getName()) {
        case "newCameraPosition":
          return ObjectWrapper.wrap(args[0]);
        case "animateCamera":
          camera = (CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
          if (cameraListener != null) onCameraChange.invoke(cameraListener, camera);
          return null;
        case "setOnCameraChangeListener":
          cameraListener = args[0];
          onCameraChange = m.getParameterTypes()[0].getMethod("onCameraChange", CameraPosition.class);
          return null;
        case "getUiSettings":
          return delegate(IUiSettingsDelegate.class);
        default:
          return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
      }
    }));
  }
}
