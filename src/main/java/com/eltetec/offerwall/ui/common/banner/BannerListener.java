/*
 * Callback contract for banner taps: text banners report their summary item, and image banners
 * report their link item.
 */
package com.eltetec.offerwall.ui.common.banner;

import com.eltetec.offerwall.data.model.banner.BannerLinkItem;
import com.eltetec.offerwall.data.model.banner.BannerSummaryItem;

public interface BannerListener {
    void onTextBannerClick(BannerSummaryItem bannerSummaryItem);
    void onImageBannerClick(BannerLinkItem bannerLinkItem);
}
