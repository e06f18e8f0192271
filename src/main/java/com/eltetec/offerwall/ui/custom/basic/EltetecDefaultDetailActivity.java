/*
 * Default offer detail screen that maps each hook of the base detail activity to its built-in
 * counterpart, such as the reward text, layout, title, status button and banner height.
 */
package com.eltetec.offerwall.ui.custom.basic;

import androidx.appcompat.widget.AppCompatTextView;

import com.eltetec.offerwall.ui.base.EltetecBaseDetailActivity;

public class EltetecDefaultDetailActivity extends EltetecBaseDetailActivity {
    @Override
    public String getRewardText() {
        return getDetailText();
    }

    @Override
    public int getContentLayout() {
        return getDefaultLayout();
    }

    @Override
    public String getHeaderTitle() {
        return getDefaultTitle();
    }

    @Override
    public void bindStatusText(AppCompatTextView statusTextView) {
        bindConfirmButton(statusTextView);
    }

    /**
     * 0 is returned as the footer color, and setupContent adds nothing beyond what the base class
     * does.
     */
    @Override
    public int getFooterColor() {
        return 0;
    }

    @Override
    public int resolveBannerHeight(int measuredWidth) {
        return calcBannerHeight(measuredWidth);
    }

    @Override
    public void setupContent() {

    }
}
