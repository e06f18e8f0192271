/*
 * Base coupon list screen. onCreate restores the point value from saved state or the launching
 * intent, then binds the views, which creates a TicketViewModel, starts one product load and
 * subscribes to its coupons, errors and loading flag. The first non-empty coupon list builds the
 * adapter, and later lists replace its items. Tapping a coupon opens the subclass's detail intent
 * with the coupon number and the stored point value. Errors show a message and close the screen,
 * and the menu button opens the main intent carrying ticketData.
 */
package com.eltetec.offerwall.ui.ticket.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.model.TicketViewModel;
import com.eltetec.offerwall.ui.ticket.base.adapter.TicketCouponAdapter;
import com.eltetec.offerwall.ui.ticket.base.common.EltetecCommonTicketActivity;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.ToastUtil;

import error.ApiError;
import listener.CouponActionListener;
import offerwall.OfferwallUtils;
import ticket.CouponItem;
import userdata.UserInfo;

import java.util.List;

public abstract class EltetecBaseTicketCouponActivity extends EltetecCommonTicketActivity {
    private RecyclerView couponRecycler;
    private Dialog loadingDialog;
    private TicketCouponAdapter couponAdapter;
    /**
     * Read only from saved state or the intent and written back on save; loaded data never changes
     * it, so detail screens get the point the caller passed in.
     */
    private int pointValue;
    private TicketViewModel viewModel;


    @Override
    public boolean requiresAgreement() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return getPointValueId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent; an intent without the extra yields 0 through
        // getIntExtra's default, and with no intent at all the field keeps its initial 0.
        if (savedInstanceState != null) {
            pointValue = savedInstanceState.getInt("ELTETEC_OFFERWALL_TICKET_POINT");
        } else {
            if (getIntent() != null) {
                pointValue = getIntent().getIntExtra("ELTETEC_OFFERWALL_TICKET_POINT", 0);
            }
        }
        bindViews();
        setupBackButton();
        setupView();
    }

    private void observeViewModelData() {
        if (viewModel != null) {
            // The load starts once, from bindViews, and not on resume, so returning to this screen
            // does not fetch the coupons again.
            viewModel.loadProducts(this, ticketData);
        }
    }

    private void observeViewModel() {
        viewModel.getProductItems().observe(this, this::onCouponsChanged);

        viewModel.getErrorEvent().observe(this, this::handleError);

        viewModel.getLoading().observe(this, this::onLoadingChanged);
    }

    @Override
    public void setupBackButton() {
        super.setupBackButton();
        // menuButton is used without a null check, and the intent goes through plain startActivity
        // with ticketData added as an explicit extra.
        menuButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = createMainIntent(EltetecBaseTicketCouponActivity.this);
                intent.putExtra(UserInfo.EXTRA_NAME, getTicketTab(EltetecBaseTicketCouponActivity.this));
                startActivity(intent);
            }
        });
    }

    public abstract Intent createDetailIntent(Context context);
    @Override
    public void bindViews() {
        super.bindViews();
        couponRecycler = findViewById(R.id.eltetec_recycler);
        loadingDialog = DialogUtils.createProgressDialog(this);
        viewModel = new TicketViewModel(this);
        // The load is requested before the observers attach; LiveData still delivers its latest
        // value when observation begins, so a result posted in between is not lost.
        observeViewModelData();
        observeViewModel();
    }
    public abstract Intent createMainIntent(Context context);
    public abstract int getPointValueId();

    public void setupView() {
        updateMenuVisibility();
        setTitleRes(R.string.eltetec_offerwall_ticket_coupon);
        menuButton.setVisibility(View.VISIBLE);
    }

    public static void launchDetailIntent(EltetecBaseTicketCouponActivity activity, Intent intent) {
        activity.startWithTicket(intent);
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ELTETEC_OFFERWALL_TICKET_POINT", pointValue);
    }

    public static int getPoint(EltetecBaseTicketCouponActivity activity) {
        return activity.pointValue;
    }
    public abstract View createCouponView(ViewGroup parent);

    public abstract RecyclerView.LayoutManager createLayoutManager();

    private void onCouponsChanged(List<CouponItem> coupons) {
        // A null or empty list is ignored, so an empty result keeps any coupons already shown, and
        // on a first load it shows no list at all.
        if (coupons != null && coupons.size() > 0) {
            showCoupons(coupons);
        }
    }

    private void handleError(ApiError error) {
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            ToastUtil.makeText(this, error.getMessage()).show();
        }
        // Every error event closes the screen; the toast appears only when there is a message.
        finish();
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            OfferwallUtils.showDialog(loadingDialog);
        } else {
            OfferwallUtils.dismissDialog(loadingDialog);
        }
    }
    public static UserInfo getTicketTab(EltetecBaseTicketCouponActivity activity) {
        return activity.ticketData;
    }

    private void showCoupons(List<CouponItem> coupons) {
        if (couponAdapter == null) {
            couponRecycler.setLayoutManager(createLayoutManager());
            // The adapter gets false as its first flag where the ticket screen passes true;
            // selection and more clicks do nothing here.
            couponAdapter = new TicketCouponAdapter(this, ticketData, coupons, false, true, new CouponActionListener() {
                @Override
                public void onCouponSelected(CouponItem couponItem) {

                }

                @Override
                public void onCouponClick(CouponItem coupon) {
                    // Example: tapping coupon number 7 on a screen opened with point 3000 sends
                    // index 7 and point 3000 to the detail intent.
                    Intent intent = createDetailIntent(EltetecBaseTicketCouponActivity.this);
                    intent.putExtra("ELTETEC_OFFERWALL_TICKET_COUPON_INDEX", coupon.getCpNo());
                    intent.putExtra("ELTETEC_OFFERWALL_TICKET_POINT", getPoint(EltetecBaseTicketCouponActivity.this));
                    launchDetailIntent(EltetecBaseTicketCouponActivity.this, intent);
                }

                @Override
                public View inflateCouponItem(ViewGroup parent) {
                    return createCouponView(parent);
                }

                @Override
                public void onMoreClick() {

                }
            });
            couponRecycler.setAdapter(couponAdapter);
        } else {
            couponAdapter.updateItems(coupons);
        }
    }
}
