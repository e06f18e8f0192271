/*
 * Sets up the category screen's tabs as scrolling tabs. The tab list and each tab's items come
 * from BasicTabView's scroll-tab helpers, and the tabs are drawn with the base custom tab view
 * rather than the default UI.
 */
package com.eltetec.offerwall.ui.custom.basic_category;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.eltetec.offerwall.ui.custom.basic.BasicTabView;

import offer.OfferItem;

import java.util.ArrayList;
import java.util.List;

import userdata.UserInfo;

public class CategoryTabView extends BasicTabView {
    public CategoryTabView(FragmentActivity activity, UserInfo userInfo) {
        super(activity, userInfo);
    }

    /**
     * Filtering by tab type is passed unchanged to getScrollTabItems.
     */
    @Override
    public ArrayList<OfferItem> getItems(ArrayList<OfferItem> items, int tabType) {
        return getScrollTabItems(items, tabType);
    }

    @Override
    public List<Integer> getTabList() {
        return getScrollTabList();
    }

    @Override
    public View getTabView(Context context) {
        return getInflateBaseCustomtTabView(context);
    }

    @Override
    public boolean isDefaultUITab() {
        return false;
    }
}
