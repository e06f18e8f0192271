/*
 * Shows the outcome of a coupon exchange and returns the user to the ticket flow. onCreate takes
 * the CouponInfo and the mobile flag from the saved state or the launching intent. bindCardColor
 * then fills the views, or shows a toast and closes the screen when no coupon is present. The menu
 * button opens the contact screen through resultLauncher2 with the coupon-box flag, and a result
 * carrying that flag back ends this screen via finishWithResult. The coupon-box card opens
 * EltetecKtTicketCouponBoxActivity with the same flag, so backing out of that screen reopens
 * EltetecKtTicketActivity.
 */
package com.eltetec.offerwall.ui.ticket.custom.kt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.ticket.base.EltetecBaseTicketAuthResultActivity;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.ToastUtil;
import com.eltetec.offerwall.util.cache.ImageLoader2;
import androidx.activity.result.contract.ActivityResultContracts;
import coupon.CouponInfo;
import offerwall.OfferwallUtils;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Result screen shown after a coupon exchange. It shows a mobile-coupon or a regular-coupon
 * layout, chosen by the ELTETEC_OFFERWALL_MOBILE_COUPON flag from the saved state or the launching
 * intent.
 */
public class EltetecKtTicketAuthResultActivity extends EltetecBaseTicketAuthResultActivity {

    private AppCompatTextView completeTitle;
    private AppCompatTextView couponDescText;
    private AppCompatTextView descText;

    private AppCompatTextView nameText;
    private AppCompatTextView pointText;
    private AppCompatTextView payDateText;
    private AppCompatTextView expireDateText;
    private AppCompatTextView couponNumText;

    private CardView couponBoxCard;
    private AppCompatImageView couponBoxIcon;

    private FrameLayout shopLayout;
    private AppCompatImageView productImage;
    private CardView couponNoCard;
    private AppCompatImageView checkImage;

    /**
     * Null when neither the saved state nor the intent carried a coupon; bindCardColor treats that
     * as a finished exchange with nothing to show.
     */
    private CouponInfo ticketCoupon;
    private ImageLoader2 imageCache;
    /**
     * True selects the mobile-coupon layout, which hides the coupon number, the coupon-box card
     * and both dates.
     */
    private boolean mobileCoupon;

    /**
     * Assigned in onCreate after the base setup; the menu button reads it through
     * getResultLauncher only when clicked.
     */
    private ActivityResultLauncher<Intent> resultLauncher2;

    public static Intent buildIntent(EltetecKtTicketAuthResultActivity activity) {
        return activity.createContactIntent();
    }

    public static ActivityResultLauncher getResultLauncher(EltetecKtTicketAuthResultActivity activity) {
        return activity.resultLauncher2;
    }

    /*********************************************
     *              NEW METHODS                  *
     *********************************************/


    private void registerResultLauncher() {
        // Registered during onCreate, as the activity result API requires registration before the
        // activity is started.
        resultLauncher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            handleActivityResult(result);
        });
    }

    private void handleActivityResult(ActivityResult result) {
        if (result != null) {
            // getBoolean returns false for a missing key, so a cancelled result, a result without
            // data, or one lacking the flag leaves this screen open.
            if (result.getResultCode() == RESULT_OK && result.getData() != null
                    && result.getData().getExtras() != null
                    && result.getData().getExtras().getBoolean("ELTETEC_OFFERWALL_KT_TICKET_COUPON_BOX")) {
                finishWithResult();
            }
        }
    }

    /*********************************************
     *              BASE METHODS                 *
     *********************************************/

    @Override
    public void setupBackButton() {
        super.setupBackButton();
        menuButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The contact intent gets the coupon-box flag, and handleActivityResult closes
                // this screen only if the returned data carries that flag set to true.
                Intent intent = buildIntent(EltetecKtTicketAuthResultActivity.this);
                intent.putExtra("ELTETEC_OFFERWALL_KT_TICKET_COUPON_BOX", true);
                getResultLauncher(EltetecKtTicketAuthResultActivity.this).launch(intent);
            }
        });
        // With the flag set, EltetecKtTicketCouponBoxActivity stores it as returnToTicket. Its
        // back navigation then reopens EltetecKtTicketActivity instead of only closing itself.
        couponBoxCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecKtTicketAuthResultActivity.this,
                        EltetecKtTicketCouponBoxActivity.class);
                intent.putExtra("ELTETEC_OFFERWALL_KT_TICKET_COUPON_BOX", true);
                launchIntent(EltetecKtTicketAuthResultActivity.this, intent);
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        shopLayout = findViewById(R.id.eltetec_shop);
        completeTitle = findViewById(R.id.eltetec_complete_title);
        couponDescText = findViewById(R.id.eltetec_coupon_desc);
        descText = findViewById(R.id.eltetec_desc);
        couponBoxCard = findViewById(R.id.eltetec_coupon_box);
        productImage = findViewById(R.id.eltetec_image);
        nameText = findViewById(R.id.eltetec_name);
        pointText = findViewById(R.id.eltetec_point);
        payDateText = findViewById(R.id.eltetec_pay_date);
        expireDateText = findViewById(R.id.eltetec_expire_date);
        couponNumText = findViewById(R.id.eltetec_coupon_num);
        couponBoxIcon = findViewById(R.id.eltetec_coupon_box_icon);
        checkImage = findViewById(R.id.eltetec_check_image);
        couponNoCard = findViewById(R.id.eltetec_coupon_no);
        // One loader per activity instance, used by bindCardColor for the product image.
        imageCache = new ImageLoader2(this);
    }

    @Override
    public boolean isMenuVisible() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so any overridden method the base calls during its onCreate
        // already sees the coupon and the flag. A recreated activity uses only the saved bundle
        // and ignores the intent.
        if (savedInstanceState != null) {
            ticketCoupon = (CouponInfo) savedInstanceState.getSerializable(CouponInfo.EXTRA_PROFILE_DATA);
            mobileCoupon = savedInstanceState.getBoolean("ELTETEC_OFFERWALL_MOBILE_COUPON");
        } else {
            if (getIntent() != null) {
                ticketCoupon = (CouponInfo) getIntent().getSerializableExtra(CouponInfo.EXTRA_PROFILE_DATA);
                // Defaults to false, so an intent without the flag gets the regular-coupon layout.
                mobileCoupon = getIntent().getBooleanExtra("ELTETEC_OFFERWALL_MOBILE_COUPON", false);
            }
        }
        super.onCreate(savedInstanceState);
        registerResultLauncher();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The coupon is written only when present; if recreation finds none, bindCardColor closes
        // the screen again.
        if (ticketCoupon != null) {
            outState.putSerializable(CouponInfo.EXTRA_PROFILE_DATA, ticketCoupon);
        }
        // Written unconditionally so recreation keeps the same layout and toast text even when no
        // coupon was saved.
        outState.putBoolean("ELTETEC_OFFERWALL_MOBILE_COUPON", mobileCoupon);
    }

    @Override
    public void bindCardColor() {
        updateMenuVisibility();
        // With no coupon the screen only shows a toast that matches the coupon kind and closes;
        // the return skips every view access below.
        if (ticketCoupon == null) {
            if (mobileCoupon) {
                ToastUtil.makeText(this,
                        R.string.eltetec_offerwall_kt_ticket_mobile_coupon_change_result_confirm).show();
            } else {
                ToastUtil.makeText(this,
                        R.string.eltetec_offerwall_kt_ticket_coupon_change_result_confirm).show();
            }
            finishWithResult();
            return;
        }
        // Both panels are hidden on every successful bind, whatever the coupon kind.
        shopLayout.setVisibility(View.GONE);
        confirmCard.setVisibility(View.GONE);
        updateTitle();
        // Mobile coupons get the mobile title and warning and hide the coupon-number card, the
        // coupon-box entry and the pay and expire dates. Regular coupons set all four visible
        // again, so a rebind always restores them.
        if (mobileCoupon) {
            completeTitle.setText(R.string.eltetec_offerwall_kt_ticket_moblie_coupon_change_result_title1);
            couponDescText.setText(R.string.eltetec_offerwall_ticket_mobile_auth_result_waring);
            couponNoCard.setVisibility(View.GONE);
            couponBoxCard.setVisibility(View.GONE);
            payDateText.setVisibility(View.GONE);
            expireDateText.setVisibility(View.GONE);
        } else {
            completeTitle.setText(R.string.eltetec_offerwall_kt_ticket_coupon_change_result_title1);
            couponDescText.setText(R.string.eltetec_offerwall_ticket_auth_result_waring);
            couponNoCard.setVisibility(View.VISIBLE);
            couponBoxCard.setVisibility(View.VISIBLE);
            payDateText.setVisibility(View.VISIBLE);
            expireDateText.setVisibility(View.VISIBLE);
        }
        descText.setText(ticketCoupon.getDescription());
        imageCache.load(ticketCoupon.getImageUrl(), productImage);
        nameText.setText(ticketCoupon.getName());
        // The point value is grouped by formatNumber and then inserted into the point-unit string.
        pointText.setText(getString(R.string.eltetec_offerwall_kt_ticket_point_unit,
                OfferwallUtils.formatNumber(ticketCoupon.getMinusPoint())));
        // Dates are filled for mobile coupons too, but those views stay hidden.
        payDateText.setText(getString(R.string.eltetec_offerwall_kt_ticket_coupon_box_pay,
                ticketCoupon.getPayDate()));
        expireDateText.setText(getString(R.string.eltetec_offerwall_kt_ticket_coupon_box_expire,
                ticketCoupon.getExpireDate()));
        couponNumText.setText(ticketCoupon.getPinNo());

        // One color from ticketData is shared by the point text, the coupon number and both icons.
        int color = OfferwallUtils.getPointOrDefault(ticketData);
        pointText.setTextColor(color);
        couponNumText.setTextColor(color);
        OfferwallUtils.setImageTint(couponBoxIcon, color);
        OfferwallUtils.setImageTint(checkImage, color);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.eltetec_activity_ticket_auth_result_kt;
    }

    public static void launchIntent(EltetecKtTicketAuthResultActivity activity, Intent intent) {
        activity.startWithTicket(intent);
    }

    @Override
    public Intent createResultIntent(Context context) {
        // Points at EltetecKtTicketActivity for whatever the base class builds from
        // createResultIntent.
        return new Intent(context, EltetecKtTicketActivity.class);
    }
}
