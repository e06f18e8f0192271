/*
 * Gives the IBK screen its own content layout, a header inflated from its own layout, and an
 * IbkTabPresenter built from the inherited offerInfo.
 */
package com.eltetec.offerwall.ui.custom.ibk;

import android.view.LayoutInflater;
import android.view.View;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.base.EltetecBaseTabView;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultActivity;

/**
 * Swaps in its own layout, header and IbkTabPresenter. Everything else is inherited from
 * EltetecDefaultActivity.
 */
public class EltetecIBKActivity extends EltetecDefaultActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.eltetec_activity_ibk;
    }

    @Override
    public View createHeader(LayoutInflater inflater) {
        // The header is inflated with a null root, so its root layout attributes get no parent
        // params; the code that adds the view sets them.
        return inflater.inflate(R.layout.eltetec_header_ibk, null, false);
    }

    @Override
    public EltetecBaseTabView createTabView() {
        return new IbkTabPresenter(this, offerInfo);
    }
}
