package com.pririnor.welritec.payments.core.fds.revgeocoder;

import android.location.Geocoder;

/**
 * Casts an untyped object to {@link Geocoder.GeocodeListener}.
 */
public final class GeocodeListenerCaster {

    /**
     * A null argument comes back as null. Any other object that is not a listener throws
     * ClassCastException.
     */
    public static Geocoder.GeocodeListener asGeocodeListener(Object anyObject) {
        return (Geocoder.GeocodeListener) anyObject;
    }
}
