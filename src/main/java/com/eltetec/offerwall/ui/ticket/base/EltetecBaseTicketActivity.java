/*
 * Base screen for a ticket point balance and its coupon list. onCreate binds the views, which also
 * creates a TicketViewModel and subscribes to its product, error and loading LiveData, and then
 * wires the click listeners; each onResume asks the view model to load the product list again. A
 * PointInfo result replaces ticketInfo, refreshes the point texts and colors, and hands the
 * coupons to the subclass through setCouponList. An error shows its message and closes the screen,
 * and the loading flag shows or hides a progress dialog. Subclasses supply the layout, the intents
 * each click opens, the card styling and the coupon item views.
 */
package com.eltetec.offerwall.ui.ticket.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultActivity;
import com.eltetec.offerwall.ui.model.TicketViewModel;
import com.eltetec.offerwall.ui.ticket.base.adapter.TicketCouponAdapter;
import com.eltetec.offerwall.ui.ticket.base.common.EltetecCommonTicketActivity;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.Logger2;
import com.eltetec.offerwall.util.ToastUtil;

import error.ApiError;
import listener.CouponActionListener;
import offerwall.OfferwallUtils;
import ticket.CouponItem;
import ticket.PointInfo;
import userdata.UserInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class EltetecBaseTicketActivity extends EltetecCommonTicketActivity {
    protected AppCompatTextView pointText, myPointText, moreText;
    /**
     * Starts as an empty PointInfo in onCreate and is replaced by each non-null result; coupon and
     * more clicks read its point at click time.
     */
    protected PointInfo ticketInfo;
    protected RecyclerView couponList;
    private FrameLayout historyLayout;
    private Dialog loadingDialog;
    protected TicketCouponAdapter couponAdapter;
    /**
     * This class binds moreCard and couponCard but never assigns myTicketCard, so its click
     * listener and color apply only if a subclass sets it before setupBackButton and
     * updateTicketViews run.
     */
    protected CardView moreCard, couponCard, myTicketCard;
    private TicketViewModel viewModel;

    @Override
    public boolean requiresAgreement() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return getListLayoutId();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ticketInfo = new PointInfo();
        // bindViews must come before setupBackButton, because the listeners dereference moreCard
        // and historyLayout without null checks.
        bindViews();
        setupBackButton();
    }

    @Override
    public void onDestroy() {
        // The progress dialog is dismissed before the activity is torn down; after super.onDestroy
        // the orientation is reapplied from ticketData.
        OfferwallUtils.dismissDialog(loadingDialog);
        super.onDestroy();
        OfferwallUtils.applyOrientationFromStatus(ticketData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading runs on every resume, not just once, so returning from a detail or history
        // screen fetches the balance and coupons again; viewModel is null only if bindViews has
        // not run.
        bindViewModel();
    }

    private void bindViewModel() {
        if (viewModel != null) {
            viewModel.loadProductList(
                    this,
                    ticketData,
                    getTicketItem()
            );
        }
    }

    private void observeViewModel() {
        // The observers are bound to this activity's lifecycle, so results arrive only while it is
        // at least started and stop once it is destroyed.
        viewModel.getProductList().observe(this, this::handlePointInfo);

        viewModel.getErrorEvent().observe(this, this::handleError);

        viewModel.getLoading().observe(this, this::onLoadingChanged);
    }


    @Override
    public void setupBackButton() {
        super.setupBackButton();
        // Click-to-intent mapping: the menu opens createMainIntent through launchForResult,
        // myTicketCard opens createContactIntent through startWithTicket and skips a null intent,
        // and historyLayout opens createDetailIntent through launchForResult.
        if (menuButton != null) {
            menuButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Logger2.info(getLogTag(), "[ELTETEC] go to contact");
                    launchMainIntent(EltetecBaseTicketActivity.this, createMainIntent(EltetecBaseTicketActivity.this));
                }
            });
        }

        if (myTicketCard != null) {
            myTicketCard.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Intent intent = createContactIntent(EltetecBaseTicketActivity.this);

                    if (intent != null) {
                        launchDetailIntent(EltetecBaseTicketActivity.this, intent);
                    }
                }
            });
        }

        moreCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // All four getters return the same ticketData object, so these lines set four
                // flags on one UserInfo before EltetecDefaultActivity is opened.
                getHistoryTab(EltetecBaseTicketActivity.this).getViewInfo().setHistoryEnabled(false);
                getCouponTab(EltetecBaseTicketActivity.this).getViewInfo().setCouponEnabled(true);
                getMainTab(EltetecBaseTicketActivity.this).getViewInfo().setMainEnabled(false);
                getDetailTab(EltetecBaseTicketActivity.this).getViewInfo().setTabPosition(2);

                // The flags were set on ticketData itself, so they stay set on this activity after
                // the coupon screen returns.
                Intent intent = new Intent(EltetecBaseTicketActivity.this, EltetecDefaultActivity.class);
                launchCouponIntent(EltetecBaseTicketActivity.this, intent);
            }
        });
        historyLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                launchContactIntent(EltetecBaseTicketActivity.this, createDetailIntent(EltetecBaseTicketActivity.this));
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        pointText = findViewById(R.id.eltetec_point);
        myPointText = findViewById(R.id.eltetec_my_point);
        historyLayout = findViewById(R.id.eltetec_history);
        moreCard = findViewById(R.id.eltetec_more);
        moreText = findViewById(R.id.eltetec_more_text);
        couponList = findViewById(R.id.eltetec_recycler);
        couponCard = findViewById(R.id.eltetec_coupon_box);
        loadingDialog = DialogUtils.createProgressDialog(this);

        // The view model and its observers exist once bindViews returns, before onResume triggers
        // the first load.
        viewModel = new TicketViewModel(this);
        observeViewModel();
    }
    public CouponItem createTicketItem() {
        // Passes the coupon title string, the point-more string and the coupon icon, which yields
        // an entry numbered -1 whose point text is that string.
        return createTicketItem(
                R.string.eltetec_offerwall_ticket_coupon_item_title,
                R.string.eltetec_offerwall_ticket_coupon_item_point_more,
                R.drawable.ic_eltetec_ticket_coupon
        );
    }
    public abstract Intent createContactIntent(Context context);
    public abstract Intent createCouponIntent(Context context);
    public abstract Intent createDetailIntent(Context context);
    public abstract Intent createMainIntent(Context context);
    public abstract Intent createHistoryIntent(Context context);
    public abstract int getListLayoutId();
    public abstract void setCardBackground(int pointPlatform);
    public abstract void setCardColor(int pointPlatform);
    public abstract void bindTicketData();
    public abstract View createCouponView(ViewGroup parent);
    public abstract CouponItem getTicketItem();

    /**
     * Of the six static launchers, the history, coupon-detail and detail ones use startWithTicket,
     * and the coupon, contact and main ones use launchForResult.
     */
    public static void launchHistoryIntent(EltetecBaseTicketActivity activity, Intent intent) {
        activity.startWithTicket(intent);
    }

    public static void launchCouponIntent(EltetecBaseTicketActivity activity, Intent intent) {
        activity.launchForResult(intent);
    }

    public static void launchContactIntent(EltetecBaseTicketActivity activity, Intent intent) {
        activity.launchForResult(intent);
    }

    public static void launchCouponDetailIntent(EltetecBaseTicketActivity activity, Intent intent) {
        activity.startWithTicket(intent);
    }

    public static void launchMainIntent(EltetecBaseTicketActivity activity, Intent intent) {
        activity.launchForResult(intent);
    }

    public static void launchDetailIntent(EltetecBaseTicketActivity activity, Intent intent) {
        activity.startWithTicket(intent);
    }

    public static String getContactTag() {
        return TAG;
    }

    public static String getLogTag() {
        return TAG;
    }

    public void updateTicketViews() {
        updateMenuVisibility();
        // The one value from getPointOrDefault serves as myTicketCard's background color and is
        // also passed to the subclass's setCardColor and setCardBackground.
        int pointTheme = OfferwallUtils.getPointOrDefault(ticketData);
        if (myTicketCard != null) {
            myTicketCard.setCardBackgroundColor(pointTheme);
        }

        setCardColor(pointTheme);
        setCardBackground(pointTheme);
        updateTitle();
        // The point goes through formatNumber, and both labels insert ticketData's point unit into
        // their format strings.
        pointText.setText(OfferwallUtils.formatNumber(ticketInfo.getPoint()));
        String pointUnit = OfferwallUtils.getPointUnit(ticketData);
        myPointText.setText(getString(R.string.eltetec_offerwall_ticket_my_ticket, pointUnit));
        moreText.setText(getString(R.string.eltetec_offerwall_ticket_more_ticket, pointUnit));
    }
    /**
     * All four accessors return the same ticketData instance, so a write through any of them shows
     * through the others and in later intents that carry ticketData.
     */
    public static UserInfo getHistoryTab(EltetecBaseTicketActivity activity) {
        return activity.ticketData;
    }
    public static UserInfo getCouponTab(EltetecBaseTicketActivity activity) {
        return activity.ticketData;
    }
    public static UserInfo getMainTab(EltetecBaseTicketActivity activity) {
        return activity.ticketData;
    }
    public static UserInfo getDetailTab(EltetecBaseTicketActivity activity) {
        return activity.ticketData;
    }
    /**
     * A null result is ignored. An empty or null coupon list clears any coupons already shown.
     * bindTicketData still runs.
     */
    private void handlePointInfo(PointInfo pointInfo) {
        if (pointInfo != null) {
            ticketInfo = pointInfo;
            updateTicketViews();

            // The clearing branch needs couponAdapter, which becomes non-null only after
            // showCoupons first builds it or a subclass assigns the field, so an empty first
            // result leaves setCouponList uncalled.
            if (ticketInfo.getItems() != null && ticketInfo.getItems().size() > 0) {
                setCouponList(ticketInfo.getItems());
            } else if (couponAdapter != null) {
                setCouponList(new ArrayList<>());
            }

            bindTicketData();
        }
    }

    private void handleError(ApiError error) {
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            ToastUtil.makeText(this, error.getMessage()).show();
        }
        // finish runs for every error event, including a null error or one with an empty message;
        // those cases only skip the toast.
        finish();
    }

    private void onLoadingChanged(Boolean isLoading) {
        // isLoading is a boxed Boolean that is unboxed here, so the view model must post true or
        // false and never null.
        if (isLoading) {
            OfferwallUtils.showDialog(loadingDialog);
        } else {
            OfferwallUtils.dismissDialog(loadingDialog);
        }
    }

    public void showCoupons(List<CouponItem> couponList) {
        // The first call sets the layout manager and creates the adapter; later calls only replace
        // the adapter's items, so createLayoutManager runs once per activity.
        if (couponAdapter == null) {
            this.couponList.setLayoutManager(createLayoutManager());
            couponAdapter = new TicketCouponAdapter(this, ticketData, couponList, true, true, new CouponActionListener() {
                @Override
                public void onCouponSelected(CouponItem couponItem) {

                }

                @Override
                public void onCouponClick(CouponItem coupon) {
                    Logger2.info(getContactTag(), "[ELTETEC] go to coupon detail - base");

                    // The coupon number and the current point travel as extras; for a synthetic
                    // entry from createTicketItem the number is -1.
                    Intent intent = createCouponIntent(EltetecBaseTicketActivity.this);
                    intent.putExtra("ELTETEC_OFFERWALL_TICKET_COUPON_INDEX", coupon.getCpNo());
                    intent.putExtra("ELTETEC_OFFERWALL_TICKET_POINT", ticketInfo.getPoint());
                    launchCouponDetailIntent(EltetecBaseTicketActivity.this, intent);
                }

                @Override
                public View inflateCouponItem(ViewGroup parent) {
                    return createCouponView(parent);
                }

                @Override
                public void onMoreClick() {
                    // More opens the history intent with the current point through
                    // startWithTicket.
                    Intent intent = createHistoryIntent(EltetecBaseTicketActivity.this);
                    intent.putExtra("ELTETEC_OFFERWALL_TICKET_POINT", ticketInfo.getPoint());
                    launchHistoryIntent(EltetecBaseTicketActivity.this, intent);
                }
            });
            this.couponList.setAdapter(couponAdapter);
        } else {
            couponAdapter.updateItems(couponList);
        }
    }

    /**
     * Builds a synthetic entry with index -1 and an empty description. The pointRes string is shown
     * in place of the points.
     */
    public CouponItem createTicketItem(int subtitleRes, int pointRes, int iconRes) {
        CouponItem couponItem = new CouponItem();
        couponItem.setCpNo(-1);
        couponItem.setBrand(getString(R.string.eltetec_offerwall_title));
        couponItem.setName(getString(subtitleRes));
        couponItem.setDescription("");
        couponItem.setIconRes(iconRes);
        couponItem.setPointText(getString(pointRes));
        return couponItem;
    }

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract void setCouponList(List<CouponItem> couponList);
}
