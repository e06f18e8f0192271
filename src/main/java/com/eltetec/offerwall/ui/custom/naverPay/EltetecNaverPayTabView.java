/*
 * Tab view for the pay screen that reuses the base class's scroll-tab helpers for its view, tab
 * list and items, and marks itself as non-default UI. Its only added behaviour is forwarding
 * first-item visibility to an optional listener, which the pay activity uses to switch its title.
 */
package com.eltetec.offerwall.ui.custom.naverPay;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.eltetec.offerwall.ui.custom.basic.BasicTabView;

import offer.OfferItem;

import java.util.ArrayList;
import java.util.List;

import userdata.UserInfo;

public class EltetecNaverPayTabView extends BasicTabView {

    private final NaverPayVisibilityListener titleImpl;

    public EltetecNaverPayTabView(
            FragmentActivity activity,
            UserInfo userInfo,
            NaverPayVisibilityListener titleImpl) {
        super(activity, userInfo);

        this.titleImpl = titleImpl;
    }

    @Override
    public boolean isDefaultUITab() {
        return false;
    }

    @Override
    public View getTabView(Context context) {
        return getInflateBaseCustomtTabView(context);
    }

    @Override
    public List<Integer> getTabList() {
        return getScrollTabList();
    }

    @Override
    public ArrayList<OfferItem> getItems(ArrayList<OfferItem> offerItemList, int reason) {
        // The reason code is passed through unchanged to the base scroll-tab item selection.
        return getScrollTabItems(offerItemList, reason);
    }

    @Override
    public void wasFirstItemVisible(boolean needBlank) {
        // The listener may be null; in that case visibility changes are ignored.
        if (titleImpl != null) {
            titleImpl.onFirstItemVisible(needBlank);
        }
    }
}
