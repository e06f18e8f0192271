/*
 * Configures EltetecBaseListView for the simple offerwall tab, whose content comes from an
 * OfferDataSource rather than a list of OfferItem: getOfferItems returns null, and tab position
 * and sort text are 0. refreshTab hands the current data source to the adapter and marks only item
 * 0 changed. getListInterface supplies the check-in and banner callbacks that
 * SimpleBannerViewHolder invokes and routes them to the base class's default actions. Sorting and
 * the recycler background are left as empty overrides.
 */
package com.eltetec.offerwall.ui.simple;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.data.model.banner.BannerLinkItem;
import com.eltetec.offerwall.data.model.banner.BannerSummaryItem;
import com.eltetec.offerwall.ui.base.EltetecBaseListView;
import com.eltetec.offerwall.ui.common.adapter.OfferListAdapter;

import checkin.CheckInInfo;
import offer.OfferItem;
import simple.OfferDataSource;
import userdata.UserInfo;
import offerlist.CustomViewProvider;
import offerlist.OfferItemGroup;

import java.util.List;

import androidx.activity.result.ActivityResultLauncher;

public class SimpleOfferwallListView extends EltetecBaseListView {

    private final Fragment fragment;
    private final UserInfo userInfo;
    private OfferDataSource offerwallSimple;
    public SimpleOfferwallListView(Fragment fragment, UserInfo userInfo, OfferItemGroup offerItemGroup, OfferDataSource offerwallSimple) {
        this.fragment = fragment;
        this.userInfo = userInfo;
        // tabImpl is inherited from EltetecBaseListView and takes the group passed in.
        this.tabImpl = offerItemGroup;
        this.offerwallSimple = offerwallSimple;
    }

    /**
     * A new source reaches the list only on the next refreshTab, which passes it to the adapter.
     */
    public void setOfferwallSimple(OfferDataSource offerwallSimple) {
        this.offerwallSimple = offerwallSimple;
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public View getListVew(Context context) {
        return getDefaultListView(context);
    }

    @Override
    public View getListHeader(ViewGroup parent) {
        // Inflated with attachToRoot false so that the RecyclerView parent attaches it itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_header_view_simple, parent, false);
    }

    @Override
    public View getListItemVew(ViewGroup parent) {
        return getDefaultListItemView(parent, 1);
    }

    @Override
    public List<OfferItem> getOfferItems() {
        return null;
    }

    @Override
    public int getTabPosition() {
        return 0;
    }

    @Override
    public int getSortText() {
        return 0;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void refreshTab(Context context, OfferListAdapter adapter, OfferItemGroup tabImpl) {
        // A null adapter is skipped; only position 0 is marked changed, so the rows below it are
        // not rebound here.
        if (adapter != null) {
            adapter.setDataSource(offerwallSimple);
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void selectItem(OfferItem offerItem) {
        defaultSelectItem(offerItem);
    }

    @Override
    public void startDetailActivity(ActivityResultLauncher<Intent> activityResultLauncher, OfferItem offerItem) {
        startDefaultDetailActivity(activityResultLauncher, offerItem);
    }

    @Override
    public Intent intentDetailActivity() {
        return intentDefaultDetailActivity();
    }

    @Override
    public OfferDataSource getOfferwallSimple() {
        return offerwallSimple;
    }

    @Override
    public void sortList(AppCompatTextView textView) {

    }

    @Override
    public void setRecyclerBackgroundColor() {

    }

    @Override
    public CustomViewProvider getListInterface() {
        // Each call builds a new provider; its header and item view methods return null, and its
        // clicks go to the base class's default actions.
        return new CustomViewProvider() {

            @Override
            public View getHeaderView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getItemView(ViewGroup parent) {
                return null;
            }

            @Override
            public void onSortClick(AppCompatTextView anchor) {

            }

            @Override
            public void onItemClick(OfferItem offerItem) {
                // SimpleOfferwallListView.super calls the superclass implementation directly,
                // bypassing any override of defaultSelectItem.
                SimpleOfferwallListView.super.defaultSelectItem(offerItem);
            }

            @Override
            public void onCheckInClick(CheckInInfo item) {
                // Null items are dropped here and in both banner callbacks, so the default actions
                // only receive non-null items.
                if (item != null) {
                    selectCheckInSimpleOfferwallAction(item);
                }
            }

            @Override
            public void onImageBannerClick(BannerLinkItem item) {
                if (item != null) {
                    // Image and text banners pass the same four fields to
                    // selectBannerDefaultAction in the same order: app key, link, index, title.
                    selectBannerDefaultAction(item.getAppKey(), item.getLink(), item.getIndex(), item.getTitle());
                }
            }

            @Override
            public void onTextBannerClick(BannerSummaryItem item) {
                if (item != null) {
                    selectBannerDefaultAction(item.getAppKey(), item.getLink(), item.getIndex(), item.getTitle());
                }
            }

        };
    }

    @Override
    public boolean isSimpleOfferwallTab() {
        return true;
    }
}
