/*
 * Answers whether location services are on by asking the system LocationManager through the
 * application-wide context each time isLocationEnabled is read, so the answer is never cached.
 */
package app.wifi

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.yk.wifi.redrabbit.app.CTMyApplication

object LocationHelper {

    /**
     * True when the device's location services are switched on.
     */
    val isLocationEnabled: Boolean
        get() {
            val locationManager = CTMyApplication.CONTEXT.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return LocationManagerCompat.isLocationEnabled(locationManager)
        }
}
