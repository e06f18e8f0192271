/*
 * Lpoint detail screen with its own layout and a banner whose height is 1.083 times its width.
 */
package com.eltetec.offerwall.ui.custom.lpoint;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultDetailActivity;

public class EltetecLpointDetailActivity extends EltetecDefaultDetailActivity {
    @Override
    public int getContentLayout() {
        return R.layout.eltetec_detail_activity_lpoint;
    }

    @Override
    public int resolveBannerHeight(int bannerWidth) {
        // The cast truncates, so a width of 720 gives a height of 779.
        return (int) (bannerWidth * 1.083f);
    }
}
