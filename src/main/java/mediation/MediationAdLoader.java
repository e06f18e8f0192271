package mediation;

import androidx.annotation.NonNull;

import ads.AdError;
import androidx.annotation.Keep;

/**
 * Receives the result of loading a mediated ad.
 */
@Keep
public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {

    /**
     * Called when the ad has been successfully loaded.
     *
     * @param mediationAd an ad that was loaded by a mediation adapter.
     * @return the callback that receives events of the loaded ad.
     */
    @NonNull
    MediationAdCallbackT onSuccess(@NonNull MediationAdT mediationAd);

    /**
     * Called when the ad failed to load with an error.
     *
     * @param errorMessage text describing the error.
     */
    @Deprecated
    void onFailure(@NonNull String errorMessage);

    /**
     * Called when the mediation adapter failed to load the ad.
     *
     * @param adError an error that was encountered while loading an ad.
     */
    void onAdError(@NonNull AdError adError);
}
