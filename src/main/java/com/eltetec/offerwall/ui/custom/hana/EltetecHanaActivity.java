/*
 * Default offerwall activity that only swaps in this package's tab view, passing offerInfo as its
 * user info.
 */
package com.eltetec.offerwall.ui.custom.hana;

import com.eltetec.offerwall.ui.base.EltetecBaseTabView;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultActivity;

public class EltetecHanaActivity extends EltetecDefaultActivity {

    @Override
    public EltetecBaseTabView createTabView() {
        return new HanaTabView(this, offerInfo);
    }
}
