/*
 * Native-ad configuration type with no state of its own. Its constructor forwards all arguments to
 * MediationConfiguration unchanged and in order.
 */
package mediation;

import androidx.annotation.Nullable;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;

@Keep
public class NativeMediationConfiguration extends MediationConfiguration {
    public NativeMediationConfiguration(
            @NonNull Context context, @NonNull String adUnitId, @NonNull Bundle serverParameters,
            @NonNull Bundle mediationExtras, boolean isTesting,
            @Nullable Location location, int mdeBehavior, int taggedForChildDirectedTreatment,
            @Nullable String mdeData, @NonNull String data) {
        // The final argument, named data, fills the superclass's postalCode slot, and mdeData
        // fills its bidResponse slot. They are read back through getPostalCode and getBidResponse.
        super(context, adUnitId, serverParameters, mediationExtras, isTesting,
                location, mdeBehavior, taggedForChildDirectedTreatment, mdeData, data);
    }
}
