/*
 * Supplies the default offerwall tab bar by forwarding the tab list, indicator color, per-tab item
 * filtering, scroll state, footer and contact intent to the base class's default helpers. It holds
 * the activity and the user info. It marks itself as a default UI tab that starts at position 0.
 */
package com.eltetec.offerwall.ui.custom.basic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.base.EltetecBaseTabView;

import offer.OfferItem;
import userdata.UserInfo;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class BasicTabView extends EltetecBaseTabView {
    protected final FragmentActivity fragmentActivity;
    protected final UserInfo offerwallUserInfo;

    public BasicTabView(FragmentActivity activity, UserInfo offerwallUserInfo) {
        this.fragmentActivity = activity;
        this.offerwallUserInfo = offerwallUserInfo;
    }

    @Override
    public boolean isDefaultUITab() {
        return true;
    }

    @Override
    public View getTabView(Context context) {
        return getInflateDefaultTabView(context);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return fragmentActivity;
    }

    @Override
    public List<Integer> getTabList() {
        return getDefaultTabList();
    }

    @Override
    public int getSelectedTabIndicatorColor() {
        return getDefaultSelectedTabIndicatorColor();
    }

    @Override
    public int getFirstTabPosition() {
        return 0;
    }

    @Override
    public UserInfo getUserInfo() {
        return offerwallUserInfo;
    }

    /**
     * Filtering offers for each tab is left entirely to getDefaultItems.
     */
    @Override
    public ArrayList<OfferItem> getItems(ArrayList<OfferItem> items, final int tabPosition) {
        return getDefaultItems(items, tabPosition);
    }

    /**
     * Does nothing, so first-item visibility reports have no effect on this tab.
     */
    @Override
    public void wasFirstItemVisible(boolean wasFirstItemVisible) {

    }

    @Override
    public boolean isScrollUp() {
        return isDefaultScrollUp();
    }

    @Override
    public View getListFooter(LayoutInflater inflater) {
        return getDefaultFooterView(inflater);
    }

    @Override
    public int getUnselectedTabTextColor() {
        // Reads the inherited context field rather than a parameter, so it depends on the base
        // class having set that field.
        return ContextCompat.getColor(context, R.color.eltetec_offerwall_gray_04);
    }

    @Override
    public Intent intentContactActivity(Context context) {
        return intentDefaultContactActivity(context);
    }
}
