package mediation;

import nullness.Nullable2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import annotations.Keep2;

/**
 * Ad configuration for banner mediation adapters.
 */
@Keep2
public class BannerMediationConfiguration extends MediationConfiguration {
    /**
     * Adds no state of its own. Every argument goes to MediationConfiguration, where mdeData is
     * stored as the bid response.
     */
    public BannerMediationConfiguration(
            @NonNull Context context, @NonNull String adUnitId,
            @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras, boolean isTesting,
            @Nullable2 Location location, int mdeBehavior, int taggedForChildDirectedTreatment,
            @Nullable2 String mdeData, @NonNull String postalCode) {
        super(context, adUnitId, serverParameters, mediationExtras, isTesting,
                location, mdeBehavior, taggedForChildDirectedTreatment, mdeData, postalCode);
    }
}
