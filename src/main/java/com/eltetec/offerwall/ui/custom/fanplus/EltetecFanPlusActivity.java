/*
 * Default offerwall activity whose only change is to build its tabs with this package's tab view,
 * passing offerInfo as the user info.
 */
package com.eltetec.offerwall.ui.custom.fanplus;

import com.eltetec.offerwall.ui.base.EltetecBaseTabView;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultActivity;

public class EltetecFanPlusActivity extends EltetecDefaultActivity {

    @Override
    public EltetecBaseTabView createTabView() {
        return new FanPlusTabView(this, offerInfo);
    }
}
