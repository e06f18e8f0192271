/*
 * Callback that AutoScrollHandler invokes whenever an auto-scroll message arrives.
 */
package com.eltetec.offerwall.ui.common.banner;

public interface OnAutoScrollListener {
    void onAutoScroll();
}
