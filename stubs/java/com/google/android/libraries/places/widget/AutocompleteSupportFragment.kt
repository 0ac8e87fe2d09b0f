// Stand-in for com.google.android.libraries.places.widget.AutocompleteSupportFragment of the Places SDK (com.google.android.libraries.places:places, not served by the registry).
// Kotlin, not Java: kapt's javac does not see the AAR classes this extends.
package com.google.android.libraries.places.widget

import android.content.Context
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

/**
 * A search box: on the IME search action the typed text is looked up with the platform Geocoder
 * (off the main thread) and the first match in the allowed countries is reported as a Place; no
 * match, no geocoder or a failed lookup is reported as an error Status.
 */
class AutocompleteSupportFragment : Fragment() {
    private val main = Handler(Looper.getMainLooper())
    private var placeFields: List<Place.Field> = emptyList()
    private var countries: List<String> = emptyList()
    private var listener: PlaceSelectionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val input = EditText(inflater.context)
        input.hint = "Search"
        input.isSingleLine = true
        input.imeOptions = EditorInfo.IME_ACTION_SEARCH
        input.setOnEditorActionListener { v, _, _ ->
            val query = v.text.toString().trim()
            if (query.isNotEmpty()) search(v.context.applicationContext, query)
            query.isNotEmpty()
        }
        return input
    }

    fun setPlaceFields(placeFields: List<Place.Field>) {
        this.placeFields = ArrayList(placeFields)
    }

    fun setCountries(vararg countries: String) {
        this.countries = countries.toList()
    }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener) {
        this.listener = listener
    }

    private fun search(context: Context, query: String) {
        if (!Places.isInitialized()) {
            report(null, Status(CommonStatusCodes.DEVELOPER_ERROR, "Places is not initialized"))
        } else if (!Geocoder.isPresent()) {
            report(null, Status(CommonStatusCodes.ERROR, "No geocoder is available"))
        } else {
            val allowed = countries
            val withLatLng = placeFields.contains(Place.Field.LAT_LNG)
            Thread({
                try {
                    @Suppress("DEPRECATION")
                    val match = Geocoder(context).getFromLocationName(query, 5).orEmpty().firstOrNull {
                        it.hasLatitude() && it.hasLongitude() && (allowed.isEmpty() || allowed.contains(it.countryCode))
                    }
                    if (match != null) report(Place(if (withLatLng) LatLng(match.latitude, match.longitude) else null), null)
                    else report(null, Status(CommonStatusCodes.ERROR, "No place found for \"$query\""))
                } catch (e: Exception) {
                    report(null, Status(CommonStatusCodes.NETWORK_ERROR, e.message))
                }
            }, "places-geocode").start()
        }
    }

    private fun report(place: Place?, error: Status?) {
        main.post {
            if (place != null) listener?.onPlaceSelected(place) else listener?.onError(error!!)
        }
    }
}
