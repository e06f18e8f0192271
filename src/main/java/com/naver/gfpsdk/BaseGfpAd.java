package com.naver.gfpsdk;

import android.app.Activity;

/**
 * The base class for advertisements.
 */
public abstract class BaseGfpAd implements GfpAd {

    /**
     * Release this advertisement
     */
    public abstract void destroy();

    /**
     * Check whether this advertisement is ready or not
     * @return whether the advertisement is ready
     */
    public abstract boolean isReady();

    /**
     * Check whether this advertisement is expired or not
     * @return The advertisement is expired
     */
    public abstract boolean isExpired();

    /**
     * Load this advertisement
     */
    public abstract void load();

    /**
     * Show this advertisement
     * @param activity An {@link Activity} a current context
     * @return The advertisement displays successfully or not
     */
    public abstract boolean show(Activity activity);

}
