/*
 * Configuration for rewarded adapters. Besides forwarding the shared request values to
 * MediationConfiguration, it keeps a nullable q40_2 object. getAdResponse hands that object to
 * q40_2.t5 to produce the AdResponse it returns.
 */
package mediation;

import androidx.annotation.Nullable;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;

import com.google.android.gms.internal.ads.q40_2;

import responses.AdResponse;

/**
 * Ad configuration for rewarded mediation adapters.
 */
@Keep
public class RewardedMediationConfiguration extends MediationConfiguration {
    /**
     * May be null, because the constructor accepts a null argument. getAdResponse passes it on as
     * is.
     */
    @Nullable
    public final q40_2 adResponse;

    public RewardedMediationConfiguration(
            Context context, String adUnitId, Bundle serverParameters,
            Bundle mediationExtras, boolean isTesting, @Nullable Location location,
            int mdeBehavior, int taggedForChildDirectedTreatment, @Nullable String mdeData,
            String postalCode, @Nullable q40_2 adResponse) {
        super(context, adUnitId, serverParameters, mediationExtras, isTesting,
                location, mdeBehavior, taggedForChildDirectedTreatment, mdeData, postalCode);
        this.adResponse = adResponse;
    }

    /**
     * @return the ad response info
     */
    @NonNull
    public AdResponse getAdResponse() {
        // Calls q40_2.t5 again on every call with the possibly null field. No result is cached in
        // this class.
        return q40_2.t5(adResponse);
    }
}
