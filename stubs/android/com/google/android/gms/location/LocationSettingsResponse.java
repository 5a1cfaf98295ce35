// Stands in for play-services-location's LocationSettingsResponse: the answer of a passed settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
