package com.eltetec.offerwall.ui.custom.basic;

import android.view.LayoutInflater;
import android.view.View;

import com.eltetec.offerwall.ui.base.EltetecBaseDetailWevViewActivity;

/**
 * Offer detail shown as a web page, with the default layout and header.
 */
public class EltetecDefaultDetailWebViewActivity extends EltetecBaseDetailWevViewActivity {

    @Override
    public int getLayoutId() {
        return getDefaultLayoutId();
    }

    @Override
    public View createHeaderView(LayoutInflater inflater) {
        return createDefaultHeaderView(inflater);
    }
}
