/*
 * Declares one callback, onSlide, which takes no arguments and carries no data.
 */
package com.eltetec.offerwall.ui.common.banner;

public interface OnBannerSlideListener {
    void onSlide();
}
