package mediation;

/**
 * Rewarded events. Unlike FullScreenCallbacks, the show failure carries no error, and video start
 * and completion are reported separately.
 */
public interface RewardedAdCallbacks extends BaseAdCallbacks {

    /**
     * Called after an ad has been successfully shown.
     */
    void onAdShown();

    /**
     * Called when the ad failed to show.
     */
    void onAdFailedToShow();

    /**
     * Called when the user should be rewarded for interacting with the ad.
     */
    void onUserEarnedReward();

    /**
     * Called when the ad has started to play.
     */
    void onVideoStarted();

    /**
     * Called when the ad has completed playing.
     */
    void onVideoCompleted();

    /**
     * Called when the user has exited the ad.
     */
    void onAdDismissed();
}
