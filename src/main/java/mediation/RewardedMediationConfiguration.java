package mediation;

import nullness.Nullable2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import annotations.Keep2;

import com.google.android.gms.internal.ads.q40_2;

import responses.AdResponse;

/**
 * Ad configuration for rewarded mediation adapters.
 */
@Keep2
public class RewardedMediationConfiguration extends MediationConfiguration {
    /**
     * May be null. It is passed as it is to q40_2.t5 on every call to getAdResponse.
     */
    @Nullable2
    public final q40_2 adResponse;

    /**
     * Extends the base with one extra response object. mdeData is stored as the bid response.
     */
    public RewardedMediationConfiguration(
            Context context, String adUnitId, Bundle serverParameters,
            Bundle mediationExtras, boolean isTesting, @Nullable2 Location location,
            int mdeBehavior, int taggedForChildDirectedTreatment, @Nullable2 String mdeData,
            String postalCode, @Nullable2 q40_2 adResponse) {
        super(context, adUnitId, serverParameters, mediationExtras, isTesting,
                location, mdeBehavior, taggedForChildDirectedTreatment, mdeData, postalCode);
        this.adResponse = adResponse;
    }

    /**
     * @return the ad response info
     */
    @NonNull
    public AdResponse getAdResponse() {
        return q40_2.t5(adResponse);
    }
}
