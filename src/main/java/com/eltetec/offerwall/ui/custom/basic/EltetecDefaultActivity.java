package com.eltetec.offerwall.ui.custom.basic;

import android.view.LayoutInflater;
import android.view.View;

import com.eltetec.offerwall.ui.base.EltetecBaseActivity;
import com.eltetec.offerwall.ui.base.EltetecBaseTabView;

/**
 * The offerwall screen of publishers without a screen of their own: default layout, header and
 * tab view, a back button, and the publisher's name as title. Publisher screens extend it and
 * replace single parts.
 */
public class EltetecDefaultActivity extends EltetecBaseActivity {

    @Override
    public View createHeader(LayoutInflater inflater) {
        return createDefaultHeader(inflater);
    }

    @Override
    public int getContentLayoutId() {
        return getDefaultLayoutId();
    }

    @Override
    public void setupContent() {
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    /** Null leaves the title to the publisher's name. */
    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public EltetecBaseTabView createTabView() {
        return createDefaultTabView();
    }
}
