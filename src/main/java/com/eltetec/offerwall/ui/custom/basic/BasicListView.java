/*
 * Gives the base list view a plain offer list tab by passing most hooks straight to the base
 * class's default implementations. It holds the hosting fragment, user info, tab group and offer
 * items. It reports that it is not a simple offerwall tab and has no simple data source. The tab
 * refresh and recycler background hooks do nothing here.
 */
package com.eltetec.offerwall.ui.custom.basic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.eltetec.offerwall.ui.base.EltetecBaseListView;
import com.eltetec.offerwall.ui.common.adapter.OfferListAdapter;

import offer.OfferItem;
import simple.OfferDataSource;
import userdata.UserInfo;
import offerlist.CustomViewProvider;
import offerlist.OfferItemGroup;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;

public class BasicListView extends EltetecBaseListView {
    /**
     * Read by getListItemVew, which needs its view info to get the offerwall type for each item
     * view.
     */
    protected final UserInfo offerwallUserInfo;
    protected int position;
    private final Fragment fragment;
    private final ArrayList<OfferItem> items;

    /**
     * tabImpl is a field of the base class, set here so that the base defaults can use the tab
     * group.
     */
    public BasicListView(Fragment fragment, UserInfo offerwallUserInfo, OfferItemGroup tabImpl, ArrayList<OfferItem> items, int position) {
        this.fragment = fragment;
        this.offerwallUserInfo = offerwallUserInfo;
        this.tabImpl = tabImpl;
        this.items = items;
        this.position = position;
    }

    /**
     * Same as the other constructor, with the tab position fixed at 0.
     */
    public BasicListView(Fragment fragment, UserInfo offerwallUserInfo, OfferItemGroup tabImpl, ArrayList<OfferItem> items) {
        this.fragment = fragment;
        this.offerwallUserInfo = offerwallUserInfo;
        this.tabImpl = tabImpl;
        this.items = items;
        this.position = 0;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public List<OfferItem> getOfferItems() {
        return items;
    }

    @Override
    public boolean isSimpleOfferwallTab() {
        return false;
    }

    @Override
    public CustomViewProvider getListInterface() {
        return getDefaultlistInterface();
    }

    @Override
    public View getListHeader(ViewGroup parent) {
        return getDefaultHeaderView(parent);
    }

    @Override
    public int getSortText() {
        return getDefaultSortText();
    }

    /**
     * Left empty, so refreshing the tab does not reload or change the list here.
     */
    @Override
    public void refreshTab(Context context, OfferListAdapter adapter, OfferItemGroup tabImpl) {
    }

    @Override
    public View getListItemVew(ViewGroup viewGroup) {
        // Requires non-null user info with non-null view info; the offerwall type is passed on to
        // the base default item view.
        return getDefaultListItemView(viewGroup, offerwallUserInfo.getViewInfo().getOfferwallType());
    }

    @Override
    public View getListVew(Context context) {
        return getDefaultListView(context);
    }

    @Override
    public int getTabPosition() {
        return position;
    }

    @Override
    public void setRecyclerBackgroundColor() {

    }

    @Override
    public UserInfo getUserInfo() {
        return offerwallUserInfo;
    }

    @Override
    public OfferDataSource getOfferwallSimple() {
        // Returning null matches isSimpleOfferwallTab returning false.
        return null;
    }

    @Override
    public void selectItem(OfferItem clickOfferItem) {
        defaultSelectItem(clickOfferItem);
    }

    @Override
    public Intent intentDetailActivity() {
        return intentDefaultDetailActivity();
    }

    @Override
    public void startDetailActivity(ActivityResultLauncher<Intent> resultLauncher, OfferItem clickOfferItem) {
        startDefaultDetailActivity(resultLauncher, clickOfferItem);
    }

    /**
     * Only the first item's group decides whether this is a CPS tab. An empty or null list
     * is not a CPS tab.
     */
    public boolean isCPSTab() {
        if (items != null && !items.isEmpty()) {
            // Relies on the first item and its campaign being non-null.
            return items.get(0).getCampaign().isCps();
        }

        return false;
    }

    @Override
    public void sortList(AppCompatTextView sortText) {
        defaultSortList(sortText);
    }
}
