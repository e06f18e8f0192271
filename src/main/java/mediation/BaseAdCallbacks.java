package mediation;

/**
 * Events shared by the callback interfaces that extend this one.
 */
public interface BaseAdCallbacks {

    void onAdLoaded();

    /**
     * Fires when a click event occurred on the ad view.
     */
    void onAdClicked();

    void onAdImpression();

    /**
     * Fires when ad is disappeared from user's screen.
     */
    void onAdClosed();

}
