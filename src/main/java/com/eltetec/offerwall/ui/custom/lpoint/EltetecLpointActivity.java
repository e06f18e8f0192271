/*
 * Lpoint offer wall screen that overrides the header, tab presenter and title and keeps the
 * inherited content layout. The title is read from a string resource, and the presenter receives
 * the inherited offerInfo.
 */
package com.eltetec.offerwall.ui.custom.lpoint;

import android.view.LayoutInflater;
import android.view.View;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.base.EltetecBaseTabView;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultActivity;

public class EltetecLpointActivity extends EltetecDefaultActivity {

    @Override
    public View createHeader(LayoutInflater inflater) {
        return inflater.inflate(R.layout.eltetec_header_lpoint, null, false);
    }

    @Override
    public EltetecBaseTabView createTabView() {
        return new LpointTabPresenter(this, offerInfo);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.eltetec_offerwall_lpoint_title);
    }

}
