package mediation;

import androidx.annotation.NonNull;

import app.rewarded.AdType2;
import ads.AdError;

/**
 * Full-screen show events, including reward and dismissal, added to the base callbacks.
 */
@SuppressWarnings("RedundantSuppression")
public interface FullScreenCallbacks extends BaseAdCallbacks {

    /**
     * Fires when an ad has failed to appear on the screen.
     */
    void onAdFailedToShow(@NonNull AdError adError);

    /**
     * Fires when an ad has appeared on the screen.
     */
    void onAdShown();

    /**
     * Fires when the user watched full video of rewarded ad
     */
    void onUserEarnedReward();

    /**
     * Fires when an ad has disappeared from the screen.
     */
    void onAdDismissed();

    /**
     * Reports the error as text only; onAdFailedToShow carries the AdError.
     */
    @Deprecated
    void onAdErrorMessage(@NonNull String message);

    /**
     * Fires when ad changed
     */
    @Deprecated
    void onAdMetadataChanged(@NonNull final AdType2 state);
}
