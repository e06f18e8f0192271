/*
 * Lists the user's issued coupons and lets them start a new coupon registration. onCreate runs
 * setup in a fixed order: it reads returnToTicket, hooks the back callback, binds views (which
 * also builds both view models and attaches observers), sets the title and buttons, and then
 * requests an sdk key. onSdkKeyReady checks each sdk key that arrives. A valid key either loads
 * the coupon box through couponListViewModel or, when the register button set requestPending,
 * opens the reward list page via OfferwallUtils.openUrl. The list, error and loading feeds from
 * couponListViewModel drive the empty view, the recycler and the progress dialog, and close the
 * screen on error.
 */
package com.eltetec.offerwall.ui.ticket.custom.kt;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.model.TicketViewModel;
import com.eltetec.offerwall.ui.model.OfferwallViewModel2;
import com.eltetec.offerwall.ui.ticket.base.common.EltetecCommonTicketActivity;
import com.eltetec.offerwall.ui.ticket.base.adapter.TicketListAdapter;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.Logger2;
import com.eltetec.offerwall.util.ToastUtil;
import coupon.CouponInfo;
import error.ApiError;
import offerwall.OfferwallUtils;
import userdata.UserInfo;

import java.util.List;

public class EltetecKtTicketCouponBoxActivity extends EltetecCommonTicketActivity {

    private static final String TAG = EltetecKtTicketCouponBoxActivity.class.getSimpleName();
    private RecyclerView couponRecycler;
    private RelativeLayout emptyView;
    /**
     * Enabled from creation, so system back goes through finishFlow just like the on-screen back
     * button.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {

        @Override
        public void handleOnBackPressed() {
            handleBack(EltetecKtTicketCouponBoxActivity.this);
        }
    };

    public static void handleBack(EltetecKtTicketCouponBoxActivity activity) {
        activity.finishFlow();
    }

    private CardView registerCard;
    private Dialog loadingDialog;

    private TicketViewModel couponListViewModel;
    private OfferwallViewModel2 couponRegisterViewModel;

    /**
     * Set only by the register button and cleared when the next valid sdk key is used, so that one
     * key opens the reward page instead of reloading the list.
     */
    private boolean requestPending = false;
    /**
     * True when the screen was opened with the coupon-box flag; isMenuVisible then hides the menu.
     */
    private boolean returnToTicket;

    public static Intent buildIntent(EltetecKtTicketCouponBoxActivity activity) {
        return activity.createContactIntent();
    }

    public static OfferwallViewModel2 getRegisterViewModel(EltetecKtTicketCouponBoxActivity activity) {
        return activity.couponRegisterViewModel;
    }

    public static UserInfo getCouponSession(EltetecKtTicketCouponBoxActivity activity) {
        return activity.ticketData;
    }

    /*********************************************
     *              NEW METHODS                  *
     *********************************************/

    private void finishFlow() {
        // Set when this screen was opened with the coupon-box flag. CLEAR_TOP with SINGLE_TOP
        // removes the activities above an existing EltetecKtTicketActivity and reuses that
        // instance. This screen then finishes in either case.
        if (returnToTicket) {
            Intent intent = new Intent(this, EltetecKtTicketActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startWithTicket(intent);
        }
        finish();
    }

    private void requestCoupons() {
        // Does nothing when the view model is absent; bindViews creates it and runs earlier in
        // onCreate.
        if (couponRegisterViewModel != null) {
            OfferwallUtils.invokeSimpleAction(couponRegisterViewModel, this, ticketData.getPubKey());
        }
    }

    private void observeViewModels() {
        // Observers are attached before requestCoupons runs, and all of them are bound to this
        // activity's lifecycle.
        couponListViewModel.getCouponItems().observe(this, this::updateCouponList);
        couponListViewModel.getErrorEvent().observe(this, this::handleError);
        couponListViewModel.getLoading().observe(this, this::setLoading);
        couponRegisterViewModel.getSdkKey().observe(this, this::onSdkKeyReady);
    }

    /*********************************************
     *               BASE METHODS                *
     *********************************************/

    @Override
    public void setupBackButton() {
        super.setupBackButton();
        menuButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens the contact screen through launchForResult.
                launchIntent(EltetecKtTicketCouponBoxActivity.this, buildIntent(EltetecKtTicketCouponBoxActivity.this));
            }
        });
        backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                handleBack(EltetecKtTicketCouponBoxActivity.this);
            }
        });
        registerCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Setting requestPending before the call sends the next sdk key to the reward list
                // page rather than to the list load.
                if (getRegisterViewModel(EltetecKtTicketCouponBoxActivity.this) != null) {
                    requestPending = true;
                    OfferwallUtils.invokeSimpleAction(getRegisterViewModel(EltetecKtTicketCouponBoxActivity.this),
                            EltetecKtTicketCouponBoxActivity.this, getCouponSession(EltetecKtTicketCouponBoxActivity.this).getPubKey());
                }
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        couponRecycler = findViewById(R.id.eltetec_recycler);
        emptyView = findViewById(R.id.eltetec_not_found);
        registerCard = findViewById(R.id.eltetec_register_coupon);
        loadingDialog = DialogUtils.createProgressDialog(this);
        couponListViewModel = new TicketViewModel(this);
        couponRegisterViewModel = new OfferwallViewModel2(this);
        observeViewModels();
    }

    @Override
    public boolean requiresAgreement() {
        return true;
    }

    @Override
    public boolean isMenuVisible() {
        return !returnToTicket;
    }

    @Override
    public int getLayoutId() {
        return R.layout.eltetec_activity_ticket_coupon_box_kt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Read after super.onCreate but before bindViews and setupBackButton, so isMenuVisible
            // and finishFlow see the final value.
            returnToTicket = savedInstanceState.getBoolean("ELTETEC_OFFERWALL_KT_TICKET_COUPON_BOX");
        } else {
            if (getIntent() != null) {
                returnToTicket = getIntent().getBooleanExtra("ELTETEC_OFFERWALL_KT_TICKET_COUPON_BOX", false);
            }
        }
        getOnBackPressedDispatcher().addCallback(backCallback);
        // bindViews must come before setupBackButton, which sets listeners on the bound views, and
        // before requestCoupons, which needs the view model.
        bindViews();
        updateTitle();
        setupBackButton();
        requestCoupons();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (ticketData != null) {
            outState.putSerializable(UserInfo.EXTRA_NAME, ticketData);
        }
        // Kept across recreation, so a screen opened from the result screen still returns to the
        // ticket screen after a configuration change.
        outState.putBoolean("ELTETEC_OFFERWALL_KT_TICKET_COUPON_BOX", returnToTicket);
    }

    public static void launchIntent(EltetecKtTicketCouponBoxActivity activity, Intent intent) {
        activity.launchForResult(intent);
    }

    private void loadCouponListByKey(String sdkkey) {
        if (couponListViewModel != null) {
            couponListViewModel.loadCouponBox(this, ticketData, sdkkey);
        }
    }

    private void handleError(ApiError error) {
        // Every error event closes the screen; a toast appears only when the error carries a
        // non-empty message.
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            ToastUtil.makeText(this, error.getMessage()).show();
        }
        finish();
    }

    private void updateCouponList(List couponItems) {
        // A null or empty list shows the empty view and hides the recycler.
        if (couponItems != null && couponItems.size() > 0) {
            emptyView.setVisibility(View.GONE);
            couponRecycler.setVisibility(View.VISIBLE);
            showCouponList(couponItems);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            couponRecycler.setVisibility(View.GONE);
        }
    }

    private void setLoading(Boolean isLoading) {
        if (isLoading) {
            OfferwallUtils.showDialog(loadingDialog);
        } else {
            OfferwallUtils.dismissDialog(loadingDialog);
        }
    }

    private void onSdkKeyReady(String sdkKey) {
        // Closes the screen for an empty key, a key of 16 characters or fewer, or user data
        // lacking the required ids. For example, a 16-character key is rejected and a 17-character
        // one passes.
        if (TextUtils.isEmpty(sdkKey) || sdkKey.length() <= 16 || !ticketData.hasRequiredIds()) {
            ToastUtil.makeText(this, R.string.eltetec_offerwall_invalid_sdk_key).show();
            finish();
        } else if (requestPending) {
            // 쿠폰 등록 버튼으로 요청된 경우 리워드 목록 페이지를 연다
            requestPending = false;
            Uri.Builder builder = Uri.parse("https://sdkapi.offerwall.example/rec_reg/reward/reward_list.pin").buildUpon()
                    .appendQueryParameter("pubkey", ticketData.getPubKey());
            // encodeParams combines the user id and the sdk key into the usrkey query value, which
            // sits beside the plain pubkey.
            String encrypted = ticketData.encodeParams(ticketData.getUserId(), sdkKey);
            String reward = builder.appendQueryParameter("usrkey", encrypted).build().toString();
            Logger2.info(TAG,"[jdoe] url=" + reward);
            OfferwallUtils.openUrl(this, reward);
        } else {
            loadCouponListByKey(sdkKey);
        }
    }

    private void showCouponList(List<CouponInfo> couponItems) {
        updateMenuVisibility();
        // Each list update sets a new layout manager and adapter, replacing any earlier ones.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        couponRecycler.setLayoutManager(layoutManager);

        TicketListAdapter adapter = new TicketListAdapter(this, ticketData, couponItems);
        couponRecycler.setAdapter(adapter);
    }
}
