package mediation;

/**
 * The base callbacks plus a shown event, with no show-failure event.
 */
public interface ShowCallbacks extends BaseAdCallbacks {

    /**
     * Fires when the ad appears on the screen.
     */
    void onAdShown();
}
