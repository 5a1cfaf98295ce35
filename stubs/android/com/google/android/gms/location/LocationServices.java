// Stands in for play-services-location's LocationServices (Google's fused location provider, which
// needs Google Play services): the clients work on Android's own LocationManager, whose fix the
// run sets.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
