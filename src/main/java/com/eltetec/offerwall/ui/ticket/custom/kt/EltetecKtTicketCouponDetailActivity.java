/*
 * Shows one coupon's terms and point cost and runs the exchange. bindTicket fills the texts, picks
 * the regular or mobile terms by prodType, and stores remainingPoint as ownedPoint minus the
 * coupon's cost. The confirm button first checks the terms box, then checks that remainingPoint is
 * not negative. Mobile coupons then move on to EltetecKtTicketMobileCouponExchangeActivity, while
 * regular ones call exchangeProduct. When the view model then emits a coupon detail,
 * EltetecKtTicketAuthResultActivity opens.
 */
package com.eltetec.offerwall.ui.ticket.custom.kt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.eltetec.offerwall.R;
import ticket.CouponItem;
import com.eltetec.offerwall.ui.ticket.base.EltetecBaseTicketCouponDetailActivity;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;
import coupon.CouponInfo;
import offerwall.OfferwallUtils;
import userdata.UserInfo;

public class EltetecKtTicketCouponDetailActivity extends EltetecBaseTicketCouponDetailActivity {

    private AppCompatTextView totalPointText;
    private AppCompatTextView deductPointText;
    private AppCompatTextView remainPointText;
    private AppCompatCheckBox termCheckBox;
    /**
     * Can be negative; only the displayed value is clamped at zero, and the confirm check uses the
     * raw value.
     */
    private int remainingPoint;

    /**
     * Set by bindTicket: false for prodType 1 and true for any other value. It selects the terms
     * text, the warning dialog and the exchange path.
     */
    private boolean isMobileTerm = false;

    public static AppCompatCheckBox getTermCheckBox(EltetecKtTicketCouponDetailActivity activity) {
        return activity.termCheckBox;
    }

    public static int getRemainingPoint(EltetecKtTicketCouponDetailActivity activity) {
        return activity.remainingPoint;
    }

    public static boolean isMobileCoupon(EltetecKtTicketCouponDetailActivity activity) {
        return activity.isMobileTerm;
    }

    public static void launchExchange(EltetecKtTicketCouponDetailActivity activity) {
        activity.openMobileExchange();
    }

    public static void requestPurchase(EltetecKtTicketCouponDetailActivity activity) {
        activity.purchaseCoupon();
    }

    public static UserInfo getSessionForNotEnough(EltetecKtTicketCouponDetailActivity activity) {
        return activity.ticketData;
    }

    public static UserInfo getSessionForMobileTerm(EltetecKtTicketCouponDetailActivity activity) {
        return activity.ticketData;
    }

    public static UserInfo getSessionForTerm(EltetecKtTicketCouponDetailActivity activity) {
        return activity.ticketData;
    }

    /*********************************************
     *              NEW METHODS                  *
     *********************************************/


    private void purchaseCoupon() {
        if (viewModel != null) {
            // Sends ticketData and couponIndex; the outcome arrives through getCouponDetail, which
            // observeViewModel watches.
            viewModel.exchangeProduct(this, ticketData, couponIndex);
        }
    }

    private void openMobileExchange() {
        Intent intent = new Intent(this, EltetecKtTicketMobileCouponExchangeActivity.class);
        // Carries the coupon index and the owned points. This screen finishes, so back from the
        // exchange screen skips it.
        intent.putExtra("ELTETEC_OFFERWALL_TICKET_COUPON_INDEX", couponIndex);
        intent.putExtra("ELTETEC_OFFERWALL_TICKET_POINT", ownedPoint);
        startWithTicket(intent);
        finish();
    }

    /*********************************************
     *               BASE METHODS                *
     *********************************************/

    @Override
    public void bindViews() {
        super.bindViews();
        totalPointText = findViewById(R.id.eltetec_total_point);
        deductPointText = findViewById(R.id.eltetec_deduct_point);
        remainPointText = findViewById(R.id.eltetec_remain_point);
        termCheckBox = findViewById(R.id.eltetec_coupon_term);
    }

    @Override
    public boolean isMenuVisible() {
        return false;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        updateMenuVisibility();
        int color = OfferwallUtils.getPointOrDefault(ticketData);
        totalPointText.setTextColor(color);
        OfferwallUtils.applyCheckBoxTint(this, termCheckBox, color);
        // The total shows ownedPoint formatted with the unit from ticketData, in the point color.
        totalPointText.setText(OfferwallUtils.formatPointWithUnit(ownedPoint, ticketData));
        updateTitle();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Each emitted coupon starts the result screen; launchAuthResult ignores null.
        viewModel.getCouponDetail().observe(this, this::launchAuthResult);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.eltetec_activity_ticket_coupon_detail_kt;
    }

    @Override
    public Intent createCouponIntent(Context context) {
        return new Intent(context, EltetecKtTicketAuthResultActivity.class);
    }

    @Override
    public Intent createNextIntent(Context context) {
        return createContactIntent();
    }

    @Override
    public void setupBackButton() {
        super.setupBackButton();
        // Checks run in order. An unchecked terms box always gives a terms warning, even when
        // points are short. With the box checked, a remainingPoint of zero or more proceeds, so
        // spending exactly all owned points is allowed, and a negative one shows the not-enough
        // dialog.
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 약관 동의 체크
                if (EltetecKtTicketCouponDetailActivity.getTermCheckBox(EltetecKtTicketCouponDetailActivity.this).isChecked()) {
                    // 포인트 체크
                    if (EltetecKtTicketCouponDetailActivity.getRemainingPoint(EltetecKtTicketCouponDetailActivity.this) >= 0) {
                        if (EltetecKtTicketCouponDetailActivity.isMobileCoupon(EltetecKtTicketCouponDetailActivity.this)) {
                            // 모바일 쿠폰은 교환 화면으로 이동
                            EltetecKtTicketCouponDetailActivity.launchExchange(EltetecKtTicketCouponDetailActivity.this);
                        } else {
                            EltetecKtTicketCouponDetailActivity.requestPurchase(EltetecKtTicketCouponDetailActivity.this);
                        }
                    } else {
                        DialogUtils.createConfirmDialogById(EltetecKtTicketCouponDetailActivity.this,
                                EltetecKtTicketCouponDetailActivity.getSessionForNotEnough(EltetecKtTicketCouponDetailActivity.this),
                                R.string.eltetec_offerwall_kt_ticket_coupon_detail_point_not_enough).show();
                    }
                } else {
                    if (EltetecKtTicketCouponDetailActivity.isMobileCoupon(EltetecKtTicketCouponDetailActivity.this)) {
                        DialogUtils.createConfirmDialogById(EltetecKtTicketCouponDetailActivity.this,
                                EltetecKtTicketCouponDetailActivity.getSessionForMobileTerm(EltetecKtTicketCouponDetailActivity.this),
                                R.string.eltetec_offerwall_kt_ticket_mobile_coupon_detail_term_waring).show();
                    } else {
                        DialogUtils.createConfirmDialogById(EltetecKtTicketCouponDetailActivity.this,
                                EltetecKtTicketCouponDetailActivity.getSessionForTerm(EltetecKtTicketCouponDetailActivity.this),
                                R.string.eltetec_offerwall_kt_ticket_coupon_detail_term_waring).show();
                    }
                }
            }
        });
    }

    @Override
    public void bindTicket(CouponItem couponItem) {
        super.bindTicket(couponItem);
        nameText.setText(couponItem.getName());
        // The shown price is requiredPoint from the base class, while the deduction and remainder
        // below use couponItem.getMinusPoint.
        pointText.setText(getString(R.string.eltetec_offerwall_kt_ticket_point_unit,
                OfferwallUtils.formatNumber(requiredPoint)));
        String desc;
        // Both branches take the same description; only the terms text and isMobileTerm differ.
        if (couponItem.getProdType() == 1) {
            desc = couponItem.getDescription();
            //약관
            termCheckBox.setText(R.string.eltetec_offerwall_kt_ticket_coupon_detail_term);
            isMobileTerm = false;
        } else {
            desc = couponItem.getDescription();
            // 모바일 쿠폰 약관
            termCheckBox.setText(R.string.eltetec_offerwall_kt_ticket_mobile_coupon_detail_term);
            isMobileTerm = true;

        }

        descText.setText(desc);

        deductPointText.setText(OfferwallUtils.formatPointWithUnit(couponItem.getMinusPoint(), ticketData));
        // Example: ownedPoint 500 and a cost of 700 give -200, which is displayed as 0, and
        // confirm then shows the not-enough dialog; 700 and 700 give 0 and proceed.
        remainingPoint = ownedPoint - couponItem.getMinusPoint();
        remainPointText.setText(OfferwallUtils.formatPointWithUnit(Math.max(remainingPoint, 0), ticketData));
    }

    private void launchAuthResult(CouponInfo coupon) {
        if (coupon != null) {
            Intent intent = createCouponIntent(this);
            // Always false here, so the result screen opened from this path shows the
            // regular-coupon layout.
            intent.putExtra("ELTETEC_OFFERWALL_MOBILE_COUPON", false);
            intent.putExtra(CouponInfo.EXTRA_PROFILE_DATA, coupon);
            startWithTicket(intent);
        }
    }
}
