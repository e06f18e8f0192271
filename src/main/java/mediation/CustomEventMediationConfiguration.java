/*
 * Configuration for custom event adapters. It passes the shared request values up to
 * MediationConfiguration and also keeps the CustomEventSpec it is given. That spec is exposed both
 * as a public final field and through getCustomEvent.
 */
package mediation;

import androidx.annotation.Nullable;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import ads.CustomEventSpec;
import androidx.annotation.Keep;

/**
 * Class represents configuration data for the custom event adapter
 */
@Keep
public class CustomEventMediationConfiguration extends MediationConfiguration {
    /**
     * Assigned once in the constructor and never reassigned. It holds the same reference the
     * caller passed in.
     */
    public final CustomEventSpec customEvent;

    public CustomEventMediationConfiguration(@NonNull Context context,
                                             @NonNull String adUnitId,
                                             @NonNull Bundle serverParameters,
                                             @NonNull Bundle mediationExtras,
                                             boolean isTesting,
                                             @Nullable Location location,
                                             int mdeBehavior,
                                             int taggedForChildDirectedTreatment,
                                             @NonNull String data,
                                             @NonNull CustomEventSpec customEvent,
                                             @NonNull String postalCode) {
        // The argument named data fills the superclass's bidResponse parameter, so getBidResponse
        // returns data. postalCode stays in the last position.
        super(context, adUnitId, serverParameters, mediationExtras, isTesting, location, mdeBehavior,
                taggedForChildDirectedTreatment, data, postalCode);
        this.customEvent = customEvent;
    }

    /**
     * Returns the custom event spec of this configuration.
     */
    @NonNull
    public CustomEventSpec getCustomEvent() {
        return customEvent;
    }
}
