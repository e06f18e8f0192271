/*
 * Base ad callbacks plus shown and failed-to-show reports, and a deprecated string error message.
 */
package mediation;

import androidx.annotation.NonNull;

import ads.AdError;

public interface InterstitialAdCallbacks extends BaseAdCallbacks {

    void onAdShown();

    void onAdFailedToShow(@NonNull AdError adError);

    @Deprecated
    void onAdErrorMessage(@NonNull String message);
}
