/*
 * Category offerwall screen. It overrides EltetecDefaultActivity's hooks to add a category header,
 * pick a title from the offer info's category code and the device checks, and show scrolling
 * category tabs.
 */
package com.eltetec.offerwall.ui.custom.basic_category;

import android.view.LayoutInflater;
import android.view.View;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.base.EltetecBaseTabView;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultActivity;

import offerwall.DeviceUtils;

public class EltetecCategoryActivity extends EltetecDefaultActivity {

    @Override
    public View createHeader(LayoutInflater inflater) {
        // The header is inflated with no parent, so layout attributes on its root are not applied
        // until it is added to a container.
        return inflater.inflate(R.layout.eltetec_header_category, null, false);
    }

    /**
     * Returns null when offerInfo is null or its category is outside 1 to 5. Within each case the
     * device checks run in order and the first match wins, with a default string as the last
     * branch. For example, category 3 on a device where only the second check passes gets that
     * branch's title.
     */
    @Override
    public String getTitleText() {
        if (offerInfo != null) {
            switch (offerInfo.getCategory()) {
                case 1:
                    // Category 1 has its own four branches; its first two checks share one title.
                    if (DeviceUtils.isFinnqFinance(this) || DeviceUtils.isFinanceBar(this))
                        return getString(R.string.eltetec_offerwall_finnq_title_finance);
                    else if (DeviceUtils.isDailyFunding(this))
                        return getString(R.string.eltetec_offerwall_finnq_title_finance_daily_funding);
                    else if (DeviceUtils.isKb(this))
                        return getString(R.string.eltetec_offerwall_kb_category_finance);
                    else
                        return getString(R.string.eltetec_offerwall_lpoint_title_finance);
                case 2:
                    // Categories 2 to 5 follow one pattern: the same two device checks in the same
                    // order, then a default string.
                    if (DeviceUtils.isKb(this))
                        return getString(R.string.eltetec_offerwall_kb_category_cpa);
                    else if (DeviceUtils.isFinnq(this))
                        return getString(R.string.eltetec_offerwall_finnq_title_cpa);
                    else return getString(R.string.eltetec_offerwall_lpoint_title_cpa);
                case 3:
                    if (DeviceUtils.isKb(this))
                        return getString(R.string.eltetec_offerwall_kb_category_sns);
                    else if (DeviceUtils.isFinnq(this))
                        return getString(R.string.eltetec_offerwall_finnq_title_sns);
                    else return getString(R.string.eltetec_offerwall_lpoint_title_social);
                case 4:
                    if (DeviceUtils.isKb(this))
                        return getString(R.string.eltetec_offerwall_kb_category_cps);
                    else if (DeviceUtils.isFinnq(this))
                        return getString(R.string.eltetec_offerwall_finnq_title_cps);
                    else return getString(R.string.eltetec_offerwall_lpoint_title_cps);
                case 5:
                    if (DeviceUtils.isKb(this))
                        return getString(R.string.eltetec_offerwall_kb_category_game);
                    else if (DeviceUtils.isFinnq(this))
                        return getString(R.string.eltetec_offerwall_finnq_title_game);
                    else return getString(R.string.eltetec_offerwall_lpoint_title_game);
            }
        }
        return null;
    }

    @Override
    public EltetecBaseTabView createTabView() {
        // offerInfo is handed to the tab view as its user info, so the tabs see the same object
        // the title was chosen from.
        return new CategoryTabView(this, offerInfo);
    }
}
