/*
 * Lets the user pick a point on a map, by place search, by moving the camera or from the device's
 * last location, and returns its reverse-geocoded address parts to the calling screen. Control
 * runs in a fixed order: the map becomes ready, location permissions are requested, the location
 * settings are checked, and only then does setupGoogleMap enable the map features and install its
 * listeners. Each pick, camera stop or location fix starts a CoordinateToAddress task. That task
 * fetches geocoding JSON off the main thread and writes the address fields and views held in the
 * companion object. The save button then reads those shared fields, so it returns whatever the
 * last finished lookup stored.
 */
package com.renbemex.nepra.Activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.databinding.ActivityMapBinding
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements OnMapReadyCallback so that getMapAsync in initializeViews can hand it the map. All
 * location work waits for that callback.
 */
class MapActivity : AppCompatActivity(), OnMapReadyCallback {
    /**
     * Assigned in initializeViews. It must not be read before onCreate has run.
     */
    lateinit var mBinder: ActivityMapBinding
    /**
     * Set to this in onCreate. It is used as the context for the toast and the permission dialog.
     */
    var mContext: Context? = null

    /**
     * Request code for the location-settings resolution dialog. onActivityResult matches on it to
     * tell that dialog's outcome apart from other results.
     */
    private val REQUEST_CHECK_SETTINGS = 2

    /**
     * The map fragment's root view, searched in setupGoogleMap for the map's own controls. When it
     * is null, the repositioning step is skipped.
     */
    private var mapView: View? = null
    private var supportMapFragment: SupportMapFragment? = null
    /**
     * Created once here and queried in setupGoogleMap for the last known device location.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Stores the context before building the views, because the click listener and the dialogs
     * read mContext.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initializeViews()
    }

    private fun initializeViews() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_map)

        // The toolbar back arrow goes through onBackPressed, so it returns the same 1002 result as
        // the system back key.
        mBinder.toolbar.imgBack.setOnClickListener { onBackPressed() }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.str_title_pick_location)

        //initialize fusedLocationProvider
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        //set up the map fragment
        supportMapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The view is read immediately after the fragment is found. It can still be null here,
        // which setupGoogleMap checks before using it.
        mapView = supportMapFragment!!.view
        supportMapFragment!!.getMapAsync(this)

        //initialize google places key
        strGoogleKey = getString(R.string.key_google_map)
        // Places must be initialized with the key before the autocomplete fragment below is used.
        // The same key is also stored in strGoogleKey for the geocoding request.
        Places.initialize(this, strGoogleKey)

        // Initialize the AutocompleteSupportFragment.
        val autocompleteFragment = supportFragmentManager.findFragmentById(R.id.place_autocomplete)
                as AutocompleteSupportFragment

        // Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(
                listOf(
                        Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
                        Place.Field.LAT_LNG
                )
        )
        // for country restriction
		autocompleteFragment.setCountries("IN")
        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // A pick made before onMapReady has set mMap is ignored entirely, so no
                // coordinates are stored and no lookup is started.
                if (mMap != null) {
                    latitudeFinal = place.latLng!!.latitude
                    longitudeFinal = place.latLng!!.longitude
                    val mCameraPosition = CameraPosition.Builder().target(place.latLng).zoom(15f).build()
                    mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition))
                    // The geocoder receives the coordinates as "lat,lng", for example "28.6,77.2".
                    // Once setupGoogleMap has installed its camera listener, the animation above
                    // may also start a second lookup.
                    CoordinateToAddress("$latitudeFinal,$longitudeFinal").execute()
                }
            }

            override fun onError(status: Status) {
            }
        })

        // These views go into companion fields because CoordinateToAddress is a nested class with
        // no reference to the activity. It reaches them through MapActivity instead.
        textViewAddress = mBinder.textViewAddress
        mBinder.btnSaveLocation.setOnClickListener(clickListener)
        progressSearch = mBinder.progressSearch
        llAddress = mBinder.llAddress
        // The address row stays hidden until the first geocode succeeds, and the progress bar
        // stays visible until one finishes.
        mBinder.llAddress.visibility = View.GONE
        mBinder.progressSearch.visibility = View.VISIBLE
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The permission request starts only here, so the location features never begin before a
        // map exists.
        askPermission()
    }

    /**
     * Reached only after a successful location-settings check: directly from
     * createLocationRequest, or from onActivityResult with RESULT_OK. Enabling the my-location
     * layer needs a location permission to already be granted. A repeated call replaces the
     * listeners rather than adding more.
     */
    private fun setupGoogleMap() {
        mMap!!.uiSettings.isZoomControlsEnabled = true
        mMap!!.uiSettings.isMyLocationButtonEnabled = true
        mMap!!.uiSettings.setAllGesturesEnabled(true)
        mMap!!.uiSettings.isCompassEnabled = true
        //noinspection MissingPermission
		mMap!!.isMyLocationEnabled = true
        if (mapView != null) {
            // Find the map's built-in control with id 2 next to the view with id 1
            val locationCompass = (mapView!!.findViewById<View>(Integer.parseInt("1")).parent as View)
                    .findViewById<View>(Integer.parseInt("2"))
            // and move it to the top right of the map
            val layoutParams =
                    locationCompass.layoutParams as RelativeLayout.LayoutParams
            // The bottom-alignment rule is removed so that only the top rule applies. The margins
            // below are in pixels.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            layoutParams.setMargins(0, 160, 40, 0)
        }
        // The last-location query finishes asynchronously, after the rest of this method has run.
        // A failed query or a null location leaves the coordinates untouched.
        mFusedLocationClient!!.lastLocation
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful && task.result != null) {
                        // Removes any markers or shapes from the map before it recentres on the
                        // device location.
                        mMap!!.clear()
                        val currentLatLang: LatLng? = if (task.result != null) {
                            val lat = task.result!!.latitude
                            val lng = task.result!!.longitude
                            LatLng(task.result!!.latitude, task.result!!.longitude)
                        } else {
                            null
                        }
                        if (currentLatLang != null) {
                            val latTemp = currentLatLang.latitude
                            latitudeFinal = latTemp
                            val longTemp = currentLatLang.longitude
                            longitudeFinal = longTemp
                        }
                        // When the caller passed a preset location, the camera and the lookup are
                        // left to the pre_lat block below. Only the stored coordinates are updated
                        // here.
                        if (!intent.hasExtra("pre_lat")) {
                            if (currentLatLang != null) {
                                val mCameraPosition = CameraPosition.Builder().target(currentLatLang).zoom(15f).build()
                                mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition))
                                val latLng = "${latitudeFinal},${longitudeFinal}"
                                CoordinateToAddress(latLng).execute()
                            }
                        }
                    }
                }
        // Fires each time the camera settles, whether after a drag or after a programmatic
        // animation. Each time it stores the camera's centre and starts a new lookup, so the last
        // finished task decides the saved address.
        mMap!!.setOnCameraChangeListener { cameraPosition ->
            latitudeFinal = cameraPosition.target.latitude
            longitudeFinal = cameraPosition.target.longitude
            CoordinateToAddress("$latitudeFinal,$longitudeFinal").execute()
        }

        mMap!!.setOnMyLocationButtonClickListener {
            createLocationRequest()
            // Returning false keeps the map's default behaviour of moving the camera to the user's
            // location. The settings check runs first.
            false
        }

        if (intent.hasExtra("pre_lat")) {
            latitudeFinal = intent.getStringExtra("pre_lat")!!.toDouble()
            longitudeFinal = intent.getStringExtra("pre_long")!!.toDouble()
            val currentLatLang = LatLng(intent.getStringExtra("pre_lat")!!.toDouble(), intent.getStringExtra("pre_long")!!.toDouble())
            val mCameraPosition = CameraPosition.Builder().target(currentLatLang).zoom(15f).build()
            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition))
            CoordinateToAddress("$latitudeFinal,$longitudeFinal").execute()
        }
    }

    /**
     * The save button is the only view given this listener.
     */
    private val clickListener = View.OnClickListener { v ->
        val i = v.id
        if (i == R.id.btnSaveLocation) {
            val intent = Intent()
            // A location counts as chosen only when both values are above zero. With the initial
            // 0.0 values, or any negative latitude or longitude such as -33.9, the toast is shown
            // instead.
            if (latitudeFinal > 0 && longitudeFinal > 0) {
                val bundle = Bundle()
                bundle.putString("address", address)
                bundle.putString("postalCode", postalCode)
                bundle.putString("state", strState)
                bundle.putString("stateCode", strStateCode)
                bundle.putString("city", city)
                bundle.putString("cityCode", strCityCode)
                bundle.putString("country", strCountry)
                bundle.putString("countryCode", strCountryCode)
                bundle.putString("zip", strZip)
                bundle.putDouble("latitude", latitudeFinal)
                bundle.putDouble("longitude", longitudeFinal)
                intent.putExtra("locationBundle", bundle)
                // The caller receives result code 1001 with the bundle under "locationBundle". Any
                // field that the lookup did not find is sent as an empty string.
                setResult(1001, intent)
                finish()
            } else {
                Utility.toast(mContext, "Please select your location")
            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        val bundle = Bundle()
        intent.putExtra("locationBundle", bundle)
        // Always sends a "locationBundle" extra, even though it is empty, with result code 1002.
        // This lets the caller read the extra without a null check.
        setResult(1002, intent)
        finish()
    }

    /**
     * Dexter asks for fine and coarse location together. Only when both are granted does the
     * settings check go ahead.
     */
    private fun askPermission() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // A permanent denial and an ordinary denial both lead to the settings
                        // dialog, so the user is never asked again from this screen.
                        if (report.areAllPermissionsGranted()) {
                            createLocationRequest()
                        } else if (report.isAnyPermissionPermanentlyDenied) {
                            showSettingsDialog()
                        } else {
                            showSettingsDialog()
                        }
                    }

                    // The request continues without showing any rationale to the user.
                    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                        token.continuePermissionRequest()
                    }
                })
                .check()
    }

    /**
     * If any entry in grantResults is not granted, nothing happens. An empty array, which can
     * follow an interrupted request, also does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        var grantAllPermission = true
        if (grantResults.isNotEmpty()) {
            for (grantResult in grantResults) {
                if (!(grantResult == PackageManager.PERMISSION_GRANTED)) {
                    grantAllPermission = false
                }
            }
            if (grantAllPermission) {
                createLocationRequest()
            }
        }
    }

    /**
     * Checks that the device's location settings meet a high-accuracy request. It is called at
     * startup, on retry and from the my-location button, and it leads to setupGoogleMap only if
     * the check passes.
     */
    private fun createLocationRequest() {
        val builder: LocationSettingsRequest.Builder
        val SECOND = 1000
        val INTERVAL_LOCATION_REQUEST = 10
        val LOCATION_OFFSET_SECOND = 5

        val locationRequest = LocationRequest()
        // 10 × 1000 gives a 10000 ms update interval.
        locationRequest.interval = (INTERVAL_LOCATION_REQUEST * SECOND).toLong()
        // (10 − 5) × 1000 gives a 5000 ms fastest interval.
        locationRequest.fastestInterval = ((INTERVAL_LOCATION_REQUEST - LOCATION_OFFSET_SECOND) * SECOND).toLong()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener { locationSettingsResponse ->
            // All location settings are satisfied. The client can initialize
            // location requests here.
            setupGoogleMap()
        }
        // A failure that cannot be resolved by a dialog leaves the screen without setupGoogleMap,
        // so no listeners are installed.
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    val resolvable = e
                    // The outcome of this dialog comes back through onActivityResult with
                    // REQUEST_CHECK_SETTINGS.
                    resolvable.startResolutionForResult(this@MapActivity, REQUEST_CHECK_SETTINGS)
                } catch (ex: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }
    }

    /**
     * Only the settings-resolution request is handled. Results for any other request code,
     * including 101 from openSettings, lead to no action here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            when (resultCode) {
                Activity.RESULT_OK ->                     // All required changes were successfully made
                    setupGoogleMap()
                // Choosing enable repeats the whole settings check. Choosing cancel closes the
                // screen without calling setResult here.
                Activity.RESULT_CANCELED -> {
                    // The user was asked to change settings, but chose not to
                    Log.e("location Request", "Cancel By User")
                    val dialogue = AlertDialog.Builder(this)
                    dialogue.setMessage("Please enable GPS")
                    dialogue.setPositiveButton(resources.getString(R.string.str_enable)) { _, _ -> createLocationRequest() }
                    dialogue.setNegativeButton(resources.getString(R.string.str_cancel)) { _, _ -> finish() }
                    dialogue.show()
                }
            }
        }
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private fun showSettingsDialog() {
        // Uses the framework AlertDialog, unlike the androidx one used in onActivityResult. Both
        // buttons close the dialog, and only the positive button leaves the app.
        val builder = android.app.AlertDialog.Builder(mContext)
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(android.R.string.cancel)) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // Opens this app's system details page, identified by its package name, so the user can
        // grant the location permission there.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * Reverse-geocodes the "lat,lng" text given to the constructor. The vararg arguments to
     * doInBackground are ignored. Its results are written into the MapActivity companion fields on
     * the main thread in onPostExecute.
     */
    class CoordinateToAddress(private val mapCoordinatesTxt: String) : AsyncTask<String, String, String>() {

        /**
         * A new buffer is created for each run in onPreExecute, so text from one task never mixes
         * into another.
         */
        var jsonResults: StringBuilder? = null

        override fun onPreExecute() {
            super.onPreExecute()
            jsonResults = StringBuilder()
        }

        /**
         * On IOException the text read so far is returned, possibly empty. onPostExecute then
         * fails to parse it, leaves the address empty and hides the progress bar.
         */
        override fun doInBackground(vararg strings: String): String {
            try {
                // The geocoding service's address is a setting (system property nepra.geocodeUrl), as the backend's is.
                val urrl = URL(System.getProperty("nepra.geocodeUrl", "https://maps.googleapis.com/maps/api/geocode/json") + "?key=$strGoogleKey&latlng=$mapCoordinatesTxt")
                val conn = urrl.openConnection() as HttpURLConnection
                try {
                    // Reads up to 1024 characters per pass and appends only the number actually
                    // read. It stops when read returns -1. The use block closes the reader, and
                    // the finally block releases the connection.
                    InputStreamReader(conn.getInputStream()).use { `in` ->
                        var read: Int
                        val buff = CharArray(1024)
                        while (true) {
                            read = `in`.read(buff)
                            if (read != -1) {
                                jsonResults!!.append(buff, 0, read)
                            } else break
                        }
                    }
                } finally {
                    conn.disconnect()
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }

            // onPreExecute always runs before this method, so jsonResults is not null here.
            return jsonResults.toString()
        }

        /**
         * Runs on the main thread, so it can update the shared views. An exception anywhere in
         * parsing ends the whole update.
         */
        override fun onPostExecute(s: String) {
            super.onPostExecute(s)
            try {
                Log.e("google", s)
                // Every field is cleared before parsing. Any step that fails therefore leaves
                // empty strings rather than values from an earlier location.
                MapActivity.address = ""
                MapActivity.textViewAddress.text = ""
                city = ""
                MapActivity.strCityCode = ""
                MapActivity.strState = ""
                MapActivity.strStateCode = ""
                MapActivity.strCountry = ""
                MapActivity.strCountryCode = ""
                MapActivity.postalCode = ""
                MapActivity.strZip = ""
                // A non-JSON body, such as the empty text left after an IOException, throws here
                // and goes straight to the catch block.
                val googleJson = JSONObject(s)
                val resultJson = JSONArray(googleJson.getString("results"))
                // Only the first result is used. An empty "results" array throws here, and the
                // catch below hides the progress bar with the address left empty.
                val obj = resultJson.getJSONObject(0)
                val address = obj.getString("formatted_address")
                MapActivity.address = address
                MapActivity.textViewAddress.text = address
                MapActivity.llAddress.visibility = View.VISIBLE
                MapActivity.progressSearch.visibility = View.GONE

                // A field is set only when a component of that type is present. Otherwise it
                // stays empty, as cleared above.
                val data = obj.getJSONArray("address_components")
                // Each component is classified by its first type only. For types
                // ["locality","political"], the component counts as "locality", so city takes its
                // long_name and strCityCode takes its short_name.
                for (i in 0 until data.length()) {
                    val `object` = data.getJSONObject(i)
                    val longName = `object`.getString("long_name")
                    val shortName = `object`.getString("short_name")
                    val types = `object`.getJSONArray("types")
                    // Stays empty when the types array is empty, and such a component is skipped.
                    var type: String? = ""

                    if (types != null && types.length() > 0) {
                        type = types.getString(0)
                    }

                    // Components with an empty long_name are skipped too, so their short_name is
                    // never stored.
                    if (!(type ?: "").isEmpty()) {
                        if (longName.isNotEmpty()) {
                            if (type.equals("locality", true)) {
                                city = longName
                                MapActivity.strCityCode = shortName
                            }

                            if (type.equals("administrative_area_level_1", true))
                                MapActivity.strState = longName

                            // For an "administrative_area_level_1" component, the long name
                            // becomes strState and the short name becomes strStateCode.
                            if (type.equals("administrative_area_level_1", true))
                                MapActivity.strStateCode = shortName

                            if (type.equals("country", true)) {
                                MapActivity.strCountry = longName
                                MapActivity.strCountryCode = shortName
                            }

                            if (type.equals("postal_code", true)) {
                                MapActivity.postalCode = longName
                                // strZip always holds the same text as postalCode.
                                MapActivity.strZip = MapActivity.postalCode
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // The address row keeps whatever visibility it had. Only the progress bar is
                // hidden, so a failed lookup can leave an earlier address row on screen, with its
                // text already cleared.
                Log.e("Error", "" + e)
                Log.e("Error", e.localizedMessage + "")
                MapActivity.progressSearch.visibility = View.GONE
            }
        }
    }

    /**
     * Holds the state shared between the activity and CoordinateToAddress. These are static
     * fields, so they outlive a single activity instance and are overwritten by whichever task
     * finishes last.
     */
    companion object {
        /**
         * Null until onMapReady. The place listener checks it, and setupGoogleMap relies on it
         * with !!.
         */
        private var mMap: GoogleMap? = null
        /**
         * 0.0 means no location has been chosen yet. The save check treats any non-positive value
         * the same way.
         */
        private var latitudeFinal: Double = 0.toDouble()
        private var longitudeFinal: Double = 0.toDouble()
        /**
         * Assigned in initializeViews. A lookup finishing before that, or with no activity
         * created, would throw on access.
         */
        private lateinit var textViewAddress: TextView
        private lateinit var  progressSearch: ProgressBar
        private lateinit var llAddress: LinearLayout
        private var address: String = ""
        private var postalCode: String = ""
        private var city: String = ""
        private var strCityCode: String = ""
        private var strState: String = ""
        private var strStateCode: String = ""
        private var strCountry: String = ""
        private var strCountryCode: String = ""
        private var strZip: String = ""
        /**
         * Set from the key resource in initializeViews and sent both to Places and in each
         * geocoding URL.
         */
        private var strGoogleKey: String = ""
    }
}
