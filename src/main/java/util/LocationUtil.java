package util;

import android.content.Context;
import android.location.LocationManager;

/** Location switches that the BLE scan depends on. */
public class LocationUtil {
    /** True when the GPS or the network location provider is on. */
    public static boolean isGpsEnabled(Context context) {
        if (context == null) return false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
