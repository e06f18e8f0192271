package com.eltetec.offerwall.ui.custom.lezhin;

import com.eltetec.offerwall.ui.base.EltetecBaseTabView;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultActivity;

/**
 * Only the tab presenter differs. Layout and header come from EltetecDefaultActivity.
 */
public class EltetecLezhinActivity extends EltetecDefaultActivity {
    @Override
    public EltetecBaseTabView createTabView() {
        return new LezhinTabPresenter(this, offerInfo);
    }

}
