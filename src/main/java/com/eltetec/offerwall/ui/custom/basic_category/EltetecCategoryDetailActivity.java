/*
 * Detail screen for category offers. It chooses the banner height, reward text and content layout
 * from the device checks.
 */
package com.eltetec.offerwall.ui.custom.basic_category;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultDetailActivity;

import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;

public class EltetecCategoryDetailActivity extends EltetecDefaultDetailActivity {

    @Override
    public int resolveBannerHeight(int deviceWidthPixels) {
        // Under any of these three checks, the height is a fixed ratio of the width truncated by
        // the int cast: 1080 px gives 1169 (from 1169.64). Otherwise calcBannerHeight decides.
        if (DeviceUtils.isFinnqFinance(this) || DeviceUtils.isDailyFunding(this) || DeviceUtils.isPremiumMode(this)) {
            return (int) (deviceWidthPixels * 1.083F);
        }
        return calcBannerHeight(deviceWidthPixels);
    }

    @Override
    public String getRewardText() {
        // One device check formats the detail's coin amount as a plus amount; every other device
        // uses getDetailText.
        if (DeviceUtils.isKb(this)) {
            return OfferwallUtils.formatPlusAmount(this, detailInfo.getPointInfo().getCoin(), item);
        } else {
            return getDetailText();
        }
    }

    @Override
    public int getContentLayout() {
        // The checks run in order, so the first one wins when both pass.
        if (DeviceUtils.isFinnqFinance(this)) {
            return R.layout.eltetec_detail_activity_finnq;
        } else if (DeviceUtils.isDailyFunding(this)) {
            return R.layout.eltetec_detail_activity_daily_funding;
        } else {
            return R.layout.eltetec_detail_activity_category_default;
        }
    }
}
