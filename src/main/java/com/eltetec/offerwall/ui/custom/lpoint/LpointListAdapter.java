/*
 * Lpoint list adapter that adds a sort control. Tapping it opens FilterDialog, the chosen option
 * becomes sortState, and sortOffers reorders the inherited offer list in place before the adapter
 * is notified. The CPS tab uses point, app-key or coin order, while other tabs use point order or
 * move one category or campaign type to the front. getSortText and sortOffers must agree on what
 * each sortState value means; the dialog sets values starting at 1.
 */
package com.eltetec.offerwall.ui.custom.lpoint;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.data.model.banner.BannerLinkItem;
import com.eltetec.offerwall.data.model.banner.BannerSummaryItem;
import com.eltetec.offerwall.ui.custom.basic.BasicListView;
import com.eltetec.offerwall.ui.custom.lpoint.filter.FilterDialog;
import com.eltetec.offerwall.util.Logger2;

import checkin.CheckInInfo;

import offer.OfferItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import userdata.UserInfo;

import offerlist.CustomViewProvider;
import offerlist.OfferItemGroup;

public class LpointListAdapter extends BasicListView {
    private static final String TAG = "a";

    /**
     * Orders by app key read as an integer, highest first. Integer.parseInt also throws
     * NumberFormatException on a null key, so a null key counts as 0 too. Example: keys 12, 7 and
     * abc sort as 12, 7, abc.
     */
    private final Comparator<OfferItem> comparatorByCode = new Comparator<OfferItem>() {
        @Override
        public int compare(OfferItem offerItem, OfferItem otherItem) {
            // Each code is parsed on its own, so a non-numeric code compares as 0.
            int code01 = 0;
            int code02 = 0;
            try {
                code01 = Integer.parseInt(offerItem.getAppKey());
            } catch (NumberFormatException e) {
                // no-op
            }
            try {
                code02 = Integer.parseInt(otherItem.getAppKey());
            } catch (NumberFormatException e) {
                // no-op
            }
            return Integer.compare(code02, code01);
        }
    };

    /**
     * Highest coin reward first; the arguments are swapped compared with the ascending
     * comparatorByFlag.
     */
    private final Comparator<OfferItem> comparatorByPointDesc = new Comparator<OfferItem>() {
        @Override
        public int compare(OfferItem o1, OfferItem o2) {
            return Integer.compare(o2.getReward().getCoin(), o1.getReward().getCoin());
        }
    };

    /**
     * Ascending try flag, used by applyCustomSort to order the offers it moves to the front.
     */
    private final Comparator<OfferItem> comparatorByFlag = new Comparator<OfferItem>() {
        @Override
        public int compare(OfferItem o1, OfferItem o2) {
            return Integer.compare(o1.getAction().getTryFlag(), o2.getAction().getTryFlag());
        }
    };

    public LpointListAdapter(Fragment fragment, UserInfo userInfo, OfferItemGroup offerItemGroup, ArrayList<OfferItem> offerItems) {
        super(fragment, userInfo, offerItemGroup, offerItems);
    }

    /**
     * Each call builds a new provider. Its callbacks read and write this adapter's fields, so a
     * sortState change made through it stays on the adapter.
     */
    @Override
    public CustomViewProvider getListInterface() {
        return new CustomViewProvider() {
            @Override
            public View getHeaderView(ViewGroup parent) {
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_header_sort_lpoint, parent, false);
            }

            @Override
            public View getItemView(ViewGroup parent) {
                // Delegates to the override below, so rows built through the provider use the same
                // Lpoint row layout.
                return getListItemVew(parent);
            }

            @Override
            public void onSortClick(AppCompatTextView appCompatTextView) {
                // Passes the tab kind, the current sortState and the publisher color to the
                // dialog; the index it reports goes to onSortSelected together with the label view
                // to update.
                FilterDialog.createFilterDialog(context, isCPSTab(), sortState, offerwallUserInfo.getPublisher().getColor(),
                        (position) -> onSortSelected(appCompatTextView, position)).show();
            }

            private void onSortSelected(AppCompatTextView appCompatTextView, int position) {
                Logger2.verbose(TAG, "onSelected - " + position);
                // Dialog positions are 0-based and sortState is 1-based, so position 2 means
                // sortState 3. Picking the option that is already active returns early and leaves
                // the list and label untouched.
                if (sortState != position + 1) {
                    sortState = position + 1;
                } else {
                    return;
                }

                appCompatTextView.setText(getSortText());
                sortOffers();
                firstLastVisibleListViewItem(eltetecRecycler);
            }

            @Override
            public void onItemClick(OfferItem item) {
                selectItem(item);
            }

            // Banner and check-in clicks are ignored in this list.
            @Override
            public void onTextBannerClick(BannerSummaryItem bannerSummaryItem) {
                // no-op
            }

            @Override
            public void onImageBannerClick(BannerLinkItem bannerLinkItem) {
                // no-op
            }

            @Override
            public void onCheckInClick(CheckInInfo checkInInfo) {
                // no-op
            }
        };
    }

    @Override
    public View getListItemVew(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_lpoint, parent, false);
    }

    @Override
    public int getSortText() {
        // The CPS tab maps states 1 to 4 and other tabs map 1 to 6. Any other value, including 5
        // or 6 on the CPS tab, falls through to the normal-sort label.
        if (isCPSTab()) {
            if (sortState == 1) {
                return R.string.eltetec_offerwall_sort_low;
            } else if (sortState == 2) {
                return R.string.eltetec_offerwall_sort_high;
            } else if (sortState == 3) {
                return R.string.eltetec_offerwall_sort_filter_new;
            } else if (sortState == 4) {
                return R.string.eltetec_offerwall_sort_filter_best;
            }
        } else {
            switch (sortState) {
                case 1:
                    return R.string.eltetec_offerwall_sort_low;
                case 2:
                    return R.string.eltetec_offerwall_sort_high;
                case 3:
                    return R.string.eltetec_offerwall_sort_filter_finance;
                case 4:
                    return R.string.eltetec_offerwall_sort_filter_social;
                case 5:
                    return R.string.eltetec_offerwall_sort_filter_cpi;
                case 6:
                    return R.string.eltetec_offerwall_sort_filter_cpe;
            }
        }
        return R.string.eltetec_offerwall_sort_normal;
    }

    @Override
    public Intent intentDetailActivity() {
        return new Intent(context, EltetecLpointDetailActivity.class);
    }

    @Override
    public void setRecyclerBackgroundColor() {
        // Passes the gray list background to the base overload that takes a color resource.
        super.setRecyclerBackgroundColor(R.color.eltetec_offerwall_gray_01);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void sortOffers() {
        // Sorts getOfferItems() in place, so the adapter only needs notifyDataSetChanged
        // afterwards. States 1 and 2 use the inherited sortByPoint and sortByPointReverse on both
        // tab kinds. An unmatched state leaves the order unchanged but still notifies. Any
        // exception is caught and printed instead of propagating.
        try {
            if (isCPSTab()) {
                switch (sortState) {
                    case 1:
                        Collections.sort(getOfferItems(), sortByPoint);
                        break;
                    case 2:
                        Collections.sort(getOfferItems(), sortByPointReverse);
                        break;
                    case 3:
                        Collections.sort(getOfferItems(), comparatorByCode);
                        break;
                    case 4:
                        Collections.sort(getOfferItems(), comparatorByPointDesc);
                        break;
                }
            } else {
                switch (sortState) {
                    case 1:
                        Collections.sort(getOfferItems(), sortByPoint);
                        break;
                    case 2:
                        Collections.sort(getOfferItems(), sortByPointReverse);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        if (!applyCustomSort(sortState))
                            return;
                        break;
                }
            }
            // When the adapter is null, the sorted list is kept without a redraw.
            if (getEltetecAdapter() != null)
                getEltetecAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Moves the offers matching the filter to the front, ordered by flag.
    private boolean applyCustomSort(int sortState) {
        // Matches are gathered first and removed afterwards, because removing from the list inside
        // a for-each over it would throw ConcurrentModificationException.
        List<OfferItem> targetItems = new ArrayList<>();
        switch (sortState) {
            // States 3 and 4 select by main category 1 and 3, and states 5 and 6 by campaign type
            // 1 and 2. Example for state 3: A(cat 1, flag 2), B(cat 2), C(cat 1, flag 0) becomes
            // C, A, B. Non-matching offers keep their relative order behind the matches, and since
            // Collections.sort is stable, equal flags keep list order.
            case 3:
                for (OfferItem item : getOfferItems()) {
                    if (item.getCampaign().getMainCategory() == 1)
                        targetItems.add(item);
                }
                getOfferItems().removeAll(targetItems);
                Collections.sort(targetItems, comparatorByFlag);
                getOfferItems().addAll(0, targetItems);
                return true;
            case 4:
                for (OfferItem item : getOfferItems()) {
                    if (item.getCampaign().getMainCategory() == 3)
                        targetItems.add(item);
                }
                getOfferItems().removeAll(targetItems);
                Collections.sort(targetItems, comparatorByFlag);
                getOfferItems().addAll(0, targetItems);
                return true;
            case 5:
                for (OfferItem item : getOfferItems()) {
                    if (item.getCampaign().getType() == 1)
                        targetItems.add(item);
                }
                getOfferItems().removeAll(targetItems);
                Collections.sort(targetItems, comparatorByFlag);
                getOfferItems().addAll(0, targetItems);
                return true;
            case 6:
                for (OfferItem item : getOfferItems()) {
                    if (item.getCampaign().getType() == 2)
                        targetItems.add(item);
                }
                getOfferItems().removeAll(targetItems);
                Collections.sort(targetItems, comparatorByFlag);
                getOfferItems().addAll(0, targetItems);
                return true;
            // Any other state changes nothing and returns false, which makes sortOffers skip the
            // notify.
            default:
                break;
        }
        return false;
    }
}
