/*
 * Builds and drives an offer list screen inside a fragment that a subclass supplies. getView takes
 * the context and view lifecycle owner from that fragment and inflates the layout. If user info is
 * present, it either shows a not-found view or binds a RecyclerView to an OfferListAdapter,
 * registers an activity result launcher and subscribes to two view models. Rows come from one of
 * two sources, picked by the same test each time: the plain list from getOfferItems when the
 * simple offerwall is disabled on the device or the tab is not a simple tab, otherwise the
 * OfferDataSource from getOfferwallSimple. Clicks go through defaultSelectItem into view-model
 * requests or a detail activity, and the LiveData results open URLs, launch apps, change try flags
 * or remove rows by app key. tabImpl receives close, reload, footer, progress, action and check-in
 * callbacks.
 */
package com.eltetec.offerwall.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.data.model.banner.BannerLinkItem;
import com.eltetec.offerwall.data.model.banner.BannerSummaryItem;
import com.eltetec.offerwall.ui.common.adapter.OfferListAdapter;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultDetailActivity;
import com.eltetec.offerwall.ui.custom.basic_category.EltetecCateroryWrapContentLinearLayoutManager;
import com.eltetec.offerwall.ui.model.CheckInModel;
import com.eltetec.offerwall.ui.model.OfferwallViewModel2;
import com.eltetec.offerwall.util.AppUtils;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.Logger2;
import com.eltetec.offerwall.util.ToastUtil;

import checkin.CheckInInfo;

import offer.OfferItem;

import simple.OfferDataSource;

import network.HttpClient;

import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;

import androidx.core.content.ContextCompat;

import userdata.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import offerlist.CustomViewProvider;
import offerlist.OfferItemGroup;

/**
 * setEltetecTabImpl has to run before getView for the simple-tab adapter to get tabImpl as its
 * item click listener, because the adapter is built once and that listener is set only when it is
 * created.
 */
public abstract class EltetecBaseListView {
    protected static final String TAG = EltetecBaseListView.class.getSimpleName();
    /**
     * Created in findId, so it stays null, and every request through it fails, until getView has
     * bound a view.
     */
    private OfferwallViewModel2 viewModel;
    private CheckInModel checkInViewModel;
    protected Context context;
    protected RecyclerView eltetecRecycler;
    protected AppCompatTextView eltetecAdNotFound;
    private OfferListAdapter eltetecAdapter;
    private LifecycleOwner lifecycleOwner;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * 0 is the initial unsorted state, 1 is ascending by coin and 2 is descending; defaultSortList
     * switches between 1 and 2.
     */
    protected int sortState;
    protected OfferItemGroup tabImpl;
    /**
     * Set once the first impression pass has run; onScrolled runs the pass only while this is
     * false, whereas a scroll coming to rest runs it every time.
     */
    private boolean isFirstListItem = false;
    /**
     * Holds whether adapter position 0 was visible at the last scroll event, so onFirstItemVisible
     * fires only when that changes and not on every scroll.
     */
    private boolean wasFirstVisible = true;

    public EltetecBaseListView() {
    }

    /**
     * Records the app key in tabImpl's removed-id collection before a row is dropped; without
     * tabImpl nothing is recorded.
     */
    private void addRemoveItem(String adid) {
        if (tabImpl != null) {
            tabImpl.getRemovedIds().add(adid);
        }
    }

    private void closeView() {
        if (tabImpl != null) {
            tabImpl.onClose();
        }
    }

    /**
     * Ascending by reward coin; for example coins 30, 10, 20 sort to 10, 20, 30. Integer.compare
     * is used rather than subtraction, which could overflow for extreme values.
     */
    protected final Comparator<OfferItem> sortByPoint = new Comparator<OfferItem>() {
        @Override
        public int compare(OfferItem d1, OfferItem d2) {
            return Integer.compare(d1.getReward().getCoin(), d2.getReward().getCoin());
        }
    };

    /**
     * The same ordering reversed by swapping the arguments, so 30, 10, 20 sorts to 30, 20, 10.
     */
    protected final Comparator<OfferItem> sortByPointReverse = new Comparator<OfferItem>() {
        @Override
        public int compare(OfferItem d1, OfferItem d2) {
            return Integer.compare(d2.getReward().getCoin(), d1.getReward().getCoin());
        }
    };

    /**
     * Both init branches call this, so the view models exist even when the empty-list path skips
     * the observers.
     */
    private void findId(View view) {
        eltetecRecycler = view.findViewById(R.id.eltetec_recycler);
        eltetecAdNotFound = view.findViewById(R.id.eltetec_ad_not_found);
        viewModel = new OfferwallViewModel2(context);
        checkInViewModel = new CheckInModel(context);
    }

    /**
     * Sends CPC impressions for rows currently on screen in list mode; grid mode is skipped
     * entirely. Adapter positions are shifted down by one and clamped at 0 to get getItem indices.
     * Exceptions are printed rather than thrown, so a bad index cannot crash a scroll callback.
     */
    public void firstLastVisibleListViewItem(RecyclerView recyclerView) {
        try {
            if (isGrid() || recyclerView == null) {
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            if (recyclerView.getAdapter() == null) {
                return;
            }

            if (eltetecAdapter == null) {
                return;
            }

            // Set before the loop, so onScrolled stops calling this pass even if the loop below
            // fails partway.
            isFirstListItem = true;
            // Example: visible positions 0 to 4 give indices 0 to 3, because 0 - 1 clamps to 0 and
            // 4 - 1 is 3.
            int firstVisibleItemPosition = Math.max(layoutManager.findFirstVisibleItemPosition() - 1, 0);
            int lastVisibleItemPosition = Math.max(layoutManager.findLastVisibleItemPosition() - 1, 0);

            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                // Indices for which getItem returns null are skipped.
                if (!(eltetecAdapter.getItem(i) == null)) {
                    if (TextUtils.equals(eltetecAdapter.getItem(i).getCampaign().getAdFlag(), "CPC")) {
                        // requestCPCImpressionUrl clears the item's URLs after sending, so
                        // repeated passes over the same row send its impressions at most once.
                        requestCPCImpressionUrl(eltetecAdapter.getItem(i));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only when user info is missing; after the message, tabImpl is asked to close the
     * screen.
     */
    private void infoNotFound() {
        OfferwallUtils.showInfoNotFound(context);
        closeView();
    }

    /**
     * Missing user info ends here with no views bound.
     */
    private void init(View view) {
        if (getUserInfo() == null) {
            infoNotFound();
            return;
        }

        // True when the plain list from getOfferItems is the data source, false when the
        // OfferDataSource is.
        boolean isSimpleTab = DeviceUtils.isSimpleOfferwallDisabled(context) || !isSimpleOfferwallTab();
        if (isSimpleTab) {
            // An empty plain list shows the not-found view without building an adapter, result
            // launcher or observers.
            if (getOfferItems() == null || getOfferItems().isEmpty()) {
                findId(view);
                showAdNotFoundView();
            } else {
                initListView(view);
            }
        } else {
            // A null data source returns the inflated view with nothing bound to it.
            if (getOfferwallSimple() != null) {
                initListView(view);
            }
        }
    }

    /**
     * findId has to come first because every later step dereferences eltetecRecycler or the view
     * models. registerForActivityResult must run before the fragment reaches STARTED, which ties
     * getView to an early point in the fragment lifecycle.
     */
    private void initListView(View view) {
        findId(view);
        showAdListView();
        setRecyclerBackgroundColor();
        initRecyclerView();
        resultLauncher();
        observe();
    }

    /**
     * True only when the user info carries view info and its view-type flag is set.
     */
    private boolean isGrid() {
        return OfferwallUtils.hasViewInfo(getUserInfo())
                && getUserInfo().getViewInfo().isViewType();
    }

    /**
     * Builds the adapter and layout manager on the first call. Later calls only hand the current
     * data to the existing adapter.
     */
    private void initRecyclerView() {
        if (null == eltetecAdapter) {
            boolean isSimpleTab = DeviceUtils.isSimpleOfferwallDisabled(context) || !isSimpleOfferwallTab();
            if (isSimpleTab) {
                eltetecAdapter = new OfferListAdapter(
                        context,
                        getUserInfo(),
                        OfferwallUtils.getListOption(getUserInfo()),
                        getOfferItems(),
                        getListInterface(),
                        getTabPosition()
                );
            } else {
                eltetecAdapter = new OfferListAdapter(
                        context,
                        getUserInfo(),
                        OfferwallUtils.getListOption(getUserInfo()),
                        getOfferwallSimple(),
                        getListInterface(),
                        getTabPosition()
                );
                // Only the data-source adapter gets tabImpl as its click listener; the plain-list
                // adapter is given none here.
                eltetecAdapter.setItemClickListener(tabImpl);
            }

            if (isGrid()) {
                GridLayoutManager gm = getGridLayoutManager();
                eltetecRecycler.setLayoutManager(gm);
            } else {
                EltetecCateroryWrapContentLinearLayoutManager linearLayoutManager = new EltetecCateroryWrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
                eltetecRecycler.setLayoutManager(linearLayoutManager);
            }
            eltetecRecycler.setAdapter(eltetecAdapter);

            // Runs only with the new adapter, so repeated calls do not stack scroll listeners.
            viewVisibleAnimation();
        } else {
            boolean isSimpleTab = DeviceUtils.isSimpleOfferwallDisabled(context) || !isSimpleOfferwallTab();
            if (isSimpleTab) {
                eltetecAdapter.setItems(getOfferItems());
            } else {
                eltetecAdapter.setDataSource(getOfferwallSimple());
            }
        }
    }

    @NonNull
    private GridLayoutManager getGridLayoutManager() {
        // The grid has two columns. View type 0 spans both columns and every other type takes one.
        // This relies on eltetecAdapter already being set, which initRecyclerView does before
        // assigning the layout manager.
        GridLayoutManager gm = new GridLayoutManager(context, 2);
        gm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (eltetecAdapter.getItemViewType(position) != 0) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        return gm;
    }

    /**
     * Linear search of the plain list for the first item whose app key equals adid. Returns -1 for
     * an empty key, a null or empty list, or no match. For example, keys [a, b, c] and "b" give 1.
     */
    private int getOfferwallItemIndex(String adid) {
        if (!TextUtils.isEmpty(adid)) {
            if (getOfferItems() != null && getOfferItems().size() > 0) {
                for (int i = 0; i < getOfferItems().size(); i++) {
                    OfferItem item = getOfferItems().get(i);
                    if (item.getAppKey().equals(adid)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Same search over the OfferDataSource items, with the same -1 cases.
     */
    private int getSimpleOfferwallItemIndex(String adid) {
        if (!TextUtils.isEmpty(adid)) {
            if (getOfferwallSimple() != null && !getOfferwallSimple().getItems().isEmpty()) {
                for (int i = 0; i < getOfferwallSimple().getItems().size(); i++) {
                    OfferItem item = getOfferwallSimple().getItems().get(i);
                    if (item.getAppKey().equals(adid)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Each observer is tied to the fragment's view lifecycle owner, so LiveData stops delivering
     * once that view is destroyed.
     */
    private void observe() {
        // After the action URL opens, a CPI item gets tryFlag 1 and its row is redrawn. The next
        // click on it in direct mode therefore skips the confirm dialog in defaultSelectItem.
        viewModel.getAttp().observe(lifecycleOwner, data -> {
            if (data != null) {
                OfferwallUtils.openUrl(context, data.getUrl());
                // The index is taken in whichever source is active, so later get and remove calls
                // must use that same source.
                int index = DeviceUtils.isSimpleOfferwallDisabled(context) || !isSimpleOfferwallTab() ? getOfferwallItemIndex(data.getAppKey()) : getSimpleOfferwallItemIndex(data.getAppKey());

                if (index > -1) {
                    OfferItem item = DeviceUtils.isSimpleOfferwallDisabled(context) || !isSimpleOfferwallTab() ? getOfferItems().get(index) : getOfferwallSimple().getItems().get(index);
                    if (item != null && item.getCampaign() != null) {
                        if (item.getCampaign().getAdFlag().equals("CPI")) {
                            item.getAction().setTryFlag(1);
                            if (eltetecAdapter != null) {
                                eltetecAdapter.refreshItem(index);
                            }
                        }
                    }
                }
            }
        });
        // A completion result shows its message, then launches the matching app by package name.
        // If no row has that key, tabImpl reloads the whole list.
        viewModel.getComp().observe(lifecycleOwner, data -> {
            if (data != null) {
                if (!TextUtils.isEmpty(data.getMessage())) {
                    ToastUtil.makeText(context, data.getMessage()).show();
                }
                int index = DeviceUtils.isSimpleOfferwallDisabled(context) || !isSimpleOfferwallTab() ? getOfferwallItemIndex(data.getAppKey()) : getSimpleOfferwallItemIndex(data.getAppKey());

                if (index > -1) {
                    OfferItem item = DeviceUtils.isSimpleOfferwallDisabled(context) || !isSimpleOfferwallTab() ? getOfferItems().get(index) : getOfferwallSimple().getItems().get(index);
                    if (item != null) {
                        OfferwallUtils.launchApp(context, item.getApp().getPackageName());
                    }
                } else {
                    refresh();
                }
            }
        });
        // Errors with an empty message are ignored. Removal codes drop the row from both the data
        // and the adapter, then save or clear the stored app key, then show a toast. Code 9999
        // shows a confirm dialog that closes the screen, and any other code only shows a toast.
        viewModel.getError().observe(lifecycleOwner, data -> {
            if (data != null && !TextUtils.isEmpty(data.getMessage())) {

                if (data.shouldRemoveItem(data.getCode())) {
                    int index = DeviceUtils.isSimpleOfferwallDisabled(context) || !isSimpleOfferwallTab() ? getOfferwallItemIndex(data.getAppKey()) : getSimpleOfferwallItemIndex(data.getAppKey());

                    if (index > -1) {
                        if (DeviceUtils.isSimpleOfferwallDisabled(context) || !isSimpleOfferwallTab()) {
                            // The backing list and the adapter are both trimmed at the same index
                            // so that they stay in step.
                            getOfferItems().remove(index);

                        } else {
                            getOfferwallSimple().getItems().remove(index);
                        }

                        if (eltetecAdapter != null) {
                            eltetecAdapter.removeItem(index);
                        }
                    }

                    if (data.shouldSaveAppKey(data.getCode())) {
                        AppUtils.getInstance().saveAppKey(context, data.getAppKey());
                    } else if (data.shouldRemoveAppKey(data.getCode())) {
                        AppUtils.getInstance().removeAppKey(context, data.getAppKey());
                    }

                    ToastUtil.makeText(context, data.getMessage()).show();
                } else {
                    if (data.getCode() == 9999) {
                        DialogUtils.createConfirmDialog(context,
                                data.getMessage(),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    closeView();
                                }).show();
                    } else {
                        ToastUtil.makeText(context, data.getMessage()).show();
                    }
                }
            }
        });
        // A success result carries an app key, and removeItem deletes that row.
        viewModel.getSuc().observe(lifecycleOwner, data -> removeItem(data));
        // Both view models show and dismiss the same progress dialog owned by tabImpl; nothing is
        // shown without tabImpl.
        viewModel.getLoading().observe(lifecycleOwner, isLoading -> {
            if (tabImpl != null) {
                if (isLoading) {
                    OfferwallUtils.showDialog(tabImpl.getProgressDialog());
                } else {
                    OfferwallUtils.dismissDialog(tabImpl.getProgressDialog());
                }
            }
        });

        // 출석체크
        checkInViewModel.getCheckInResult().observe(lifecycleOwner, data -> {
            // The result reaches tabImpl before the toast, and the extra message is shown only
            // when toasts are enabled on the device and the text is non-empty.
            if (tabImpl != null) {
                tabImpl.onCheckInInfo(data);
                if (!DeviceUtils.isToastDisabled(context)) {
                    if (!TextUtils.isEmpty(data.getMessages().getExtraMessage())) {
                        ToastUtil.makeText(context, data.getMessages().getExtraMessage()).show();
                    }
                }
            }
        });
        // Check-in errors only show their message; no row is changed.
        checkInViewModel.getError().observe(lifecycleOwner, data -> {
            if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                ToastUtil.makeText(context, data.getMessage()).show();
            }
        });
        checkInViewModel.getLoading().observe(lifecycleOwner, isLoading -> {
            if (tabImpl != null) {
                if (isLoading) {
                    OfferwallUtils.showDialog(tabImpl.getProgressDialog());
                } else {
                    OfferwallUtils.dismissDialog(tabImpl.getProgressDialog());
                }
            }
        });
    }

    /**
     * Without tabImpl no reload happens.
     */
    private void refresh() {
        if (tabImpl != null) {
            tabImpl.reloadList();
        }
    }

    /**
     * Removes a CPC row after a click. It searches only the getOfferItems list, so a key not found
     * there changes nothing. The key is recorded as removed before the list and adapter are
     * trimmed, and exceptions are printed.
     */
    private void removeCPCItem(String adid) {
        if (!TextUtils.isEmpty(adid)) {
            int index = getOfferwallItemIndex(adid);
            if (index > -1) {
                try {
                    addRemoveItem(adid);
                    getOfferItems().remove(index);
                    if (eltetecAdapter != null) {
                        eltetecAdapter.removeItem(index);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Records adid as removed, then deletes the row from the active source and from the adapter at
     * the same index. An empty key or no match leaves everything unchanged.
     */
    private void removeItem(String adid) {
        if (!TextUtils.isEmpty(adid)) {
            int index = DeviceUtils.isSimpleOfferwallDisabled(context) || !isSimpleOfferwallTab() ? getOfferwallItemIndex(adid) : getSimpleOfferwallItemIndex(adid);

            if (index > -1) {
                try {
                    addRemoveItem(adid);
                    if (DeviceUtils.isSimpleOfferwallDisabled(context) || !isSimpleOfferwallTab()) {
                        getOfferItems().remove(index);
                    } else {
                        getOfferwallSimple().getItems().remove(index);
                    }
                    if (eltetecAdapter != null) {
                        eltetecAdapter.removeItem(index);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * CPC items send impressions, open a valid click URL and then leave the list. In direct mode
     * without detail mode, an untried item asks for confirmation and then requests the action. A
     * tried CPI item completes if its package is installed and otherwise requests the action
     * again, while other tried items complete. All remaining cases open the detail activity.
     */
    public void defaultSelectItem(OfferItem item) {
        if (item != null) {
            if (item.getCampaign() != null && item.getCampaign().getAdFlag().equals("CPC")) {
                if (OfferwallUtils.isValidUrl(item.getAction().getClickUrl())) {
                    // Impressions go out before the URL opens, and the URL list is cleared so they
                    // are not counted again.
                    requestCPCImpressionUrl(item);
                    OfferwallUtils.openUrl(context, item.getAction().getClickUrl());
                }
                // The row is removed even when the click URL is invalid and nothing opened.
                removeCPCItem(item.getAppKey());
            } else {
                if (OfferwallUtils.isDirectMode(getUserInfo()) && !OfferwallUtils.isDetailMode(getUserInfo())) {
                    // A null action also falls to the else branch.
                    if (item.getAction() != null && item.getAction().getTryFlag() == 0) {
                        DialogUtils.createConfirmCancelDialog(context,
                                item.getAction().getActionText(),
                                (dialog1, which) -> {
                                    dialog1.dismiss();
                                    requestAttp(item);
                                },
                                (dialogInterface, which) -> dialogInterface.dismiss()).show();
                    } else {
                        if (item.getCampaign() != null) {
                            if (item.getCampaign().getAdFlag().equals("CPI")) {
                                if (OfferwallUtils.isPackageInstalled(context, item.getApp().getPackageName())) {
                                    requestComp(item);
                                } else {
                                    ToastUtil.makeText(context, R.string.eltetec_offerwall_not_installed).show();
                                    // Example: CPI item, tryFlag 1, package absent; a toast
                                    // appears and the action request is sent again.
                                    requestAttp(item);
                                }
                            } else {
                                requestComp(item);
                            }
                        }
                    }
                } else {
                    // The subclass decides how to start it; startDefaultDetailActivity routes the
                    // result back through resultLauncher.
                    startDetailActivity(resultLauncher, item);
                }
            }
            // Runs for any non-null item, whichever branch was taken.
            if (tabImpl != null) {
                tabImpl.onAction();
            }
        }
    }

    public abstract void selectItem(OfferItem item);

    /**
     * actionType 2 opens the detail web view, 0 opens the default detail activity for bannerKey
     * (skipped when the key is empty), and any other value opens bannerUrl. The activity starts
     * through context.startActivity, so no result returns to resultLauncher.
     */
    public void selectBannerDefaultAction(String bannerKey, String bannerUrl, int actionType, String bannerImpressionUrl) {
        if (actionType == 2) {
            OfferwallUtils.openDetailWebView(context, getUserInfo(), bannerKey, bannerUrl, bannerImpressionUrl);
        } else {
            if (actionType == 0) {
                if (!TextUtils.isEmpty(bannerKey)) {
                    Intent intent = new Intent(context, EltetecDefaultDetailActivity.class);
                    intent.putExtra(UserInfo.EXTRA_NAME, getUserInfo());
                    intent.putExtra("ELTETEC_OFFERWALL_APP_KEY", bannerKey);
                    context.startActivity(intent);
                }
            } else {
                OfferwallUtils.openUrl(context, bannerUrl);
            }
        }
    }

    /**
     * Status 2 sends a check-in request. Statuses 1, 3 and 4 show the complete, ready or finish
     * message when it is non-empty, and any other status does nothing.
     */
    public void selectCheckInSimpleOfferwallAction(CheckInInfo data) {
        if (data != null) {
            Logger2.info(TAG, "selectCheckInSimpleOfferwallAction : " + data.toString());

            int viewType = data.getStatus();

            if (viewType == 2) {
                requestCheckIn(data);
            } else {
                if (viewType == 1) {
                    if (!TextUtils.isEmpty(data.getMessages().getCompleteMessage())) {
                        ToastUtil.makeText(context, data.getMessages().getCompleteMessage()).show();
                    }
                } else if (viewType == 3) {
                    if (!TextUtils.isEmpty(data.getMessages().getReadyMessage())) {
                        ToastUtil.makeText(context, data.getMessages().getReadyMessage()).show();
                    }
                } else if (viewType == 4) {
                    if (!TextUtils.isEmpty(data.getMessages().getFinishMessage())) {
                        ToastUtil.makeText(context, data.getMessages().getFinishMessage()).show();
                    }
                }
            }
        }
    }

    /**
     * The first tap moves from 0 to 2, so descending comes first; later taps alternate 2 and 1.
     * getSortText is read after the state changes, so the label matches the new order. Visible
     * rows change after sorting, so the impression pass runs again.
     */
    public void defaultSortList(AppCompatTextView eltetecSort) {
        if (sortState == 0 || sortState == 1) {
            sortState = 2;
        } else {
            sortState = 1;
        }

        // Ids of 0 or less leave the label unchanged.
        if (getSortText() > 0) {
            eltetecSort.setText(getSortText());
        }

        updateSortList(sortState);
        firstLastVisibleListViewItem(eltetecRecycler);
        if (tabImpl != null) {
            tabImpl.onAction();
        }
    }

    /**
     * Maps state 0 to normal and 2 to high; 1 and any other value map to low.
     */
    public int getDefaultSortText() {
        int sortTextId;
        if (sortState == 0) {
            sortTextId = R.string.eltetec_offerwall_sort_normal;
        } else if (sortState == 2) {
            sortTextId = R.string.eltetec_offerwall_sort_high;
        } else {
            sortTextId = R.string.eltetec_offerwall_sort_low;
        }
        return sortTextId;
    }

    public abstract void sortList(AppCompatTextView eltetecSort);

    /**
     * Sorts the getOfferItems list in place: state 1 ascending, any other state descending.
     * Collections.sort is stable, so items with equal coins keep their previous order.
     * notifyDataSetChanged is used because any position may move.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void updateSortList(int sortState) {
        try {
            if (sortState == 1) {
                if (getOfferItems() != null) {
                    Collections.sort(getOfferItems(), sortByPoint);
                }
            } else {
                if (getOfferItems() != null) {
                    Collections.sort(getOfferItems(), sortByPointReverse);
                }
            }
            if (eltetecAdapter != null) {
                eltetecAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the view model, user info and app key to OfferwallUtils.invokeAction; viewModel is
     * null until findId has run.
     */
    public void requestAttp(OfferItem item) {
        OfferwallUtils.invokeAction(viewModel, context, getUserInfo(), item.getAppKey());
    }

    /**
     * Sends one HttpClient request per impression URL. It then sets the list to null so later
     * visibility passes or clicks on the same item send nothing, and items without an action are
     * left alone.
     */
    private void requestCPCImpressionUrl(OfferItem item) {
        if (item.getAction() == null) {
            return;
        }

        if (item.getAction().getImpressionUrls() != null && !item.getAction().getImpressionUrls().isEmpty()) {
            for (String url : item.getAction().getImpressionUrls()) {
                new HttpClient().request(url, null, null);
            }
        }
        item.getAction().setImpressionUrls((List<String>) null);
    }

    /**
     * Skipped when the check-in view model was never created.
     */
    private void requestCheckIn(CheckInInfo data) {
        Logger2.info(TAG, "requestCheckIn");
        if (checkInViewModel != null) {
            checkInViewModel.checkIn(context, getUserInfo(), data);
        }
    }

    /**
     * Same arguments as requestAttp, passed to OfferwallUtils.dispatchItemAction.
     */
    private void requestComp(OfferItem item) {
        OfferwallUtils.dispatchItemAction(viewModel, context, getUserInfo(), item.getAppKey());
    }

    /**
     * Called from refreshOfferwallItems with the pending key.
     */
    private void requestSuc(String adid) {
        viewModel.requestSuc(context, getUserInfo(), adid);
    }

    /**
     * On RESULT_OK with extras, a force-close flag makes tabImpl close the screen, so tabImpl has
     * to be set by then. Otherwise the returned app key is removed from the list, and an absent
     * key does nothing. Cancelled results are ignored.
     */
    private void resultLauncher() {
        resultLauncher = getFragment().registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result != null
                    && result.getResultCode() == Activity.RESULT_OK
                    && result.getData() != null
                    && result.getData().getExtras() != null) {
                Intent bundle = result.getData();
                String adid = bundle.getExtras().getString("ELTETEC_OFFERWALL_APP_KEY");
                boolean isForeClose = bundle.getBooleanExtra("ELTETEC_OFFERWALL_FORECE_CLOSE", false);
                if (isForeClose) {
                    tabImpl.onClose();
                } else {
                    removeItem(adid);
                }
            }
        });
    }

    /**
     * The not-found view is optional in the layout, but the recycler is required.
     */
    private void showAdListView() {
        eltetecRecycler.setVisibility(View.VISIBLE);
        if (eltetecAdNotFound != null) {
            eltetecAdNotFound.setVisibility(View.GONE);
        }
    }

    private void showAdNotFoundView() {
        eltetecRecycler.setVisibility(View.GONE);
        if (eltetecAdNotFound != null) {
            eltetecAdNotFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When scrolling comes to rest, the impression pass runs. Scroll steps over 2 pixels down hide
     * tabImpl's footer and steps over 2 pixels up show it, so steps between -2 and 2 change
     * nothing. For example, dy 5 hides it and dy -1 does nothing.
     */
    private void viewVisibleAnimation() {
        eltetecRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstLastVisibleListViewItem(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 2) {
                    if (tabImpl != null) {
                        tabImpl.hideFooter();
                    }
                } else if (dy < -2) {
                    if (tabImpl != null) {
                        tabImpl.showFooter();
                    }
                }

                if (!isFirstListItem) {
                    firstLastVisibleListViewItem(recyclerView);
                }
                // First-item tracking runs only when the simple offerwall is disabled. The cast
                // also holds in grid mode because GridLayoutManager extends LinearLayoutManager.
                if (DeviceUtils.isSimpleOfferwallDisabled(context)) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        // Example: first visible 3 while wasFirstVisible is true reports false;
                        // later first visible 0 reports true. With no rows the position is -1,
                        // which matches neither branch.
                        if (firstVisibleItemPosition > 0 && wasFirstVisible) {
                            // 첫번째 아이템이 사라짐
                            wasFirstVisible = false;
                            if (tabImpl != null) {
                                tabImpl.onFirstItemVisible(false);
                            }
                            Logger2.verbose("RecyclerView", "첫 번째 아이템이 사라짐");
                        } else if (firstVisibleItemPosition == 0 && !wasFirstVisible) {
                            // 첫번째 아이템이 다시 나타남
                            wasFirstVisible = true;
                            Logger2.verbose("RecyclerView", "첫 번째 아이템이 다시 나타남");
                            if (tabImpl != null) {
                                tabImpl.onFirstItemVisible(true);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * With a null parent, the root's layout parameters from the XML are not applied.
     */
    public View getDefaultListView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.eltetec_list_view, null, false);
    }

    /**
     * View type 3 gives the premium layout, 2 the bar premium layout, and any other value the
     * default bar layout.
     */
    public View getDefaultListItemView(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return getDefaultListItemPremiumView(parent);
        } else if (viewType == 2) {
            return getDefaultListItemBarPremiumView(parent);
        } else {
            return getDefaultListItemBarView(parent);
        }
    }

    public View getDefaultListItemPremiumView(@NonNull ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_premium, parent, false);
    }

    public View getDefaultListItemBarPremiumView(@NonNull ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_bar_premium, parent, false);
    }

    public View getDefaultListItemBarView(@NonNull ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_default, parent, false);
    }

    public View getDefaultHeaderView(@NonNull ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_header_sort, parent, false);
    }

    /**
     * Returns null when there is no fragment. context and lifecycleOwner are set before init
     * because every later step depends on them.
     */
    public View getView() {
        Fragment layout = getFragment();
        if (layout != null) {
            this.context = layout.getContext();
            this.lifecycleOwner = layout.getViewLifecycleOwner();
            View view = getListVew(context);
            init(view);
            return view;
        }
        return null;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshTab() {
        // The adapter passed here is null if the list was never built.
        refreshTab(context, eltetecAdapter, tabImpl);
    }

    /**
     * Forwards header, item, click and sort callbacks to the subclass's abstract methods; banner
     * and check-in clicks do nothing in this default.
     */
    public CustomViewProvider getDefaultlistInterface() {
        return new CustomViewProvider() {
            @Override
            public View getHeaderView(ViewGroup parent) {
                return getListHeader(parent);
            }

            @Override
            public View getItemView(ViewGroup parent) {
                return getListItemVew(parent);
            }

            @Override
            public void onItemClick(OfferItem item) {
                selectItem(item);
            }

            @Override
            public void onSortClick(AppCompatTextView sortTextView) {
                sortList(sortTextView);
            }

            @Override
            public void onImageBannerClick(BannerLinkItem item) {
            }

            @Override
            public void onTextBannerClick(BannerSummaryItem item) {
            }

            @Override
            public void onCheckInClick(CheckInInfo item) {
            }
        };
    }

    public abstract void refreshTab(Context context, OfferListAdapter eltetecAdapter, OfferItemGroup tabImpl);

    public abstract boolean isSimpleOfferwallTab();

    public abstract UserInfo getUserInfo();

    public abstract Fragment getFragment();

    public abstract View getListVew(Context context);

    public abstract View getListHeader(ViewGroup parent);

    public abstract View getListItemVew(ViewGroup parent);

    public abstract CustomViewProvider getListInterface();

    /**
     * Rows are removed and sorted directly in the returned list, so it has to be mutable and the
     * same list on each call.
     */
    public abstract List<OfferItem> getOfferItems();

    public abstract OfferDataSource getOfferwallSimple();

    public abstract int getTabPosition();

    public abstract int getSortText();

    public abstract void setRecyclerBackgroundColor();

    /**
     * Resource ids of 0 or less leave the background unchanged; eltetecRecycler must already be
     * bound.
     */
    public void setRecyclerBackgroundColor(int colorResId) {
        if (colorResId > 0) {
            eltetecRecycler.setBackgroundColor(ContextCompat.getColor(context, colorResId));
        }
    }

    public abstract void startDetailActivity(ActivityResultLauncher<Intent> resultLauncher, OfferItem item);

    public abstract Intent intentDetailActivity();

    /**
     * Passes the user info and app key to the detail screen. Its result comes back to the
     * resultLauncher callback, which removes the row or closes the screen. resultLauncher exists
     * only after initListView.
     */
    public void startDefaultDetailActivity(ActivityResultLauncher<Intent> resultLauncher, OfferItem item) {
        Intent intent = intentDetailActivity();
        intent.putExtra(UserInfo.EXTRA_NAME, getUserInfo());
        intent.putExtra("ELTETEC_OFFERWALL_APP_KEY", item.getAppKey());
        resultLauncher.launch(intent);
    }

    public Intent intentDefaultDetailActivity() {
        return new Intent(context, EltetecDefaultDetailActivity.class);
    }

    public void setEltetecTabImpl(OfferItemGroup tabImpl) {
        this.tabImpl = tabImpl;
    }

    public OfferListAdapter getEltetecAdapter() {
        return eltetecAdapter;
    }

    /**
     * Finds the first item in the active source whose app key equals the pending key and, if its
     * action is not completed, sends one success request and stops. For example, pending k1 with
     * items [k0, k1] and k1 incomplete gives requestSuc("k1"). A match that is already completed
     * lets the loop continue.
     */
    public void refreshOfferwallItems() {
        String packageName = AppUtils.getInstance().getPendingKey(context);
        List<OfferItem> item = new ArrayList<>();
        boolean isSimpleTab = DeviceUtils.isSimpleOfferwallDisabled(context) || !isSimpleOfferwallTab();
        if (isSimpleTab) {
            item = getOfferItems();
        } else {
            item = getOfferwallSimple().getItems();
        }

        if (item != null) {
            for (OfferItem data : item) {
                if (TextUtils.equals(packageName, data.getAppKey())) {
                    if (!data.getAction().isCompleted()) {
                        requestSuc(packageName);
                        break;
                    }
                }
            }
        }
    }

    public void scrollToTop() {
        // Needs the recycler bound by getView.
        eltetecRecycler.scrollToPosition(0);
    }
}
