/*
 * Interstitial-specific configuration type with no state of its own. Its constructor passes every
 * argument, in order, to MediationConfiguration.
 */
package mediation;

import androidx.annotation.Nullable;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;

/**
 * Ad configuration for interstitial mediation adapters.
 */
@Keep
public class InterstitialMediationConfiguration extends MediationConfiguration {
    public InterstitialMediationConfiguration(
            @NonNull Context context, @NonNull String adUnitId,
            @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras, boolean isTesting,
            @Nullable Location location, int mdeBehavior, int taggedForChildDirectedTreatment,
            @Nullable String mdeData, @NonNull String postalCode) {
        // mdeData becomes the superclass's bid response and taggedForChildDirectedTreatment
        // becomes its child-directed tag. They are read back through getBidResponse and
        // getChildDirectedTag.
        super(context, adUnitId, serverParameters, mediationExtras, isTesting,
                location, mdeBehavior, taggedForChildDirectedTreatment, mdeData, postalCode);
    }
}
