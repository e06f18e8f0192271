/*
 * Detail screen for pay offers that sets its own layout, banner height and header title.
 * Categories 6 and 5 get fixed titles, and any other category falls back to the default title.
 */
package com.eltetec.offerwall.ui.custom.naverPay;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultDetailActivity;

import offerwall.OfferwallUtils;

public class EltetecNaverPayDetailActivity extends EltetecDefaultDetailActivity {

    @Override
    public int getContentLayout() {
        return R.layout.eltetec_detail_activity_naverpay;
    }

    @Override
    public int resolveBannerHeight(int width) {
        // Subtracts the pixel value that dpToPxInt gives for 40 dp, then scales by 1.083. For
        // example, width 1080 with a 120 px margin gives 960 × 1.083 = 1039.68, which the int cast
        // truncates to 1039.
        return (int) ((width - OfferwallUtils.dpToPxInt(this, 40.0F)) * 1.083F);
    }

    @Override
    public String getHeaderTitle() {
        if (item.getCategory() == 6) {
            return getString(R.string.eltetec_offerwall_naver_title_simple);
        } else if (item.getCategory() == 5) {
            return getString(R.string.eltetec_offerwall_naver_title_game);
        } else {
            return getDefaultTitle();
        }
    }
}
