/*
 * Lets a user exchange a coupon for a phone number: they type the number, tick the terms box and
 * press confirm. The confirm handler checks the input and, when it passes, shows an exchange
 * dialog. Confirming that dialog calls the view model's buyProduct with the ticket, the number and
 * couponIndex. The coupon-detail LiveData observed in observeViewModel feeds bindTicket, which
 * starts the auth result screen with the coupon attached. The click handlers are set in
 * setupBackButton and use views found in bindViews, so bindViews must run first.
 */
package com.eltetec.offerwall.ui.ticket.custom.kt;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.ticket.base.EltetecBaseTicketCouponDetailActivity;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;

import listener.ConfirmListener;
import offerwall.OfferwallUtils;
import coupon.CouponInfo;
import userdata.UserInfo;

import java.util.Objects;

public class EltetecKtTicketMobileCouponExchangeActivity extends EltetecBaseTicketCouponDetailActivity {

    private static final String TAG = "EltetecKtTicketMobileCouponExchangeActivity";

    private AppCompatImageButton termButton;
    private AppCompatEditText phoneInput;
    private AppCompatCheckBox couponTermCheckBox;

    @Override
    public void setupBackButton() {
        super.setupBackButton();

        // Needs termButton from bindViews; if setupBackButton ran before it, this line would throw
        // a NullPointerException.
        this.termButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View v) {
                final String urlFormat = "https://offerwall.example/etc/%s/privacy.html";
                // The page address is the format filled with a fixed key, and it opens in the
                // in-app web view.
                final String url = String.format(urlFormat, "PUBLISHER_KEY");
                OfferwallUtils.openWebViewActivity(EltetecKtTicketMobileCouponExchangeActivity.this, url);
            }
        });

        this.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View v) {
                // The text is required to be non-null, so a null value throws here.
                final String number = Objects.requireNonNull(phoneInput.getText()).toString();
                // Length counts characters, not digits, so any entry of 11 characters passes. With
                // 10 characters the last branch asks for a number. With 11 characters and the box
                // unticked, the terms warning shows. With 11 characters and the box ticked, the
                // exchange proceeds.
                if (couponTermCheckBox.isChecked() && !TextUtils.isEmpty(number) && number.length() == 11) {
                    submitExchange(EltetecKtTicketMobileCouponExchangeActivity.this, number);
                } else if (!TextUtils.isEmpty(number) && number.length() == 11) {
                    // Always true here, since the first branch already handled the ticked case.
                    if (!couponTermCheckBox.isChecked()) {
                        DialogUtils.createConfirmDialogById(EltetecKtTicketMobileCouponExchangeActivity.this, getWarningOwner(EltetecKtTicketMobileCouponExchangeActivity.this), R.string.eltetec_offerwall_kt_ticket_mobile_coupon_deatil_term_warning).show();
                    }
                } else {
                    DialogUtils.createConfirmDialogById(EltetecKtTicketMobileCouponExchangeActivity.this, getDialogOwner(EltetecKtTicketMobileCouponExchangeActivity.this), R.string.eltetec_please_insert_phone).show();
                }
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();

        this.phoneInput = findViewById(R.id.eltetec_phone);
        this.termButton = findViewById(R.id.eltetec_term);
        this.couponTermCheckBox = findViewById(R.id.eltetec_coupon_term);
    }

    @Override
    public boolean isMenuVisible() {
        return false;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        updateMenuVisibility();

        updateTitle();

        // The checkbox tint comes from getPointOrDefault for the current ticket.
        OfferwallUtils.applyCheckBoxTint(this, this.couponTermCheckBox, OfferwallUtils.getPointOrDefault(this.ticketData));
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        // Each coupon-detail value observed while the activity is active goes to bindTicket.
        this.viewModel.getCouponDetail().observe(this, this::bindTicket);
    }

    @Override
    public Intent createCouponIntent(final Context context) {
        return new Intent(context, EltetecKtTicketAuthResultActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.eltetec_activity_ticket_mobile_coupon_exchange_kt;
    }

    public static void submitExchange(final EltetecKtTicketMobileCouponExchangeActivity context, final String number) {
        // Static entry point used by the click listener; it only forwards to confirmExchange.
        context.confirmExchange(number);
    }

    private void confirmExchange(final String number) {
        DialogUtils.createCouponExchangeDialog(
                this, ticketData,
                R.string.eltetec_offerwall_dialog_cancel,
                R.string.eltetec_offerwall_ticket_auth_exchange,
                number,
                new ConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        requestExchange(EltetecKtTicketMobileCouponExchangeActivity.this, number);
                    }
                }
        ).show();
    }

    public static void requestExchange(final EltetecKtTicketMobileCouponExchangeActivity context, final String number) {
        context.sendExchange(number);
    }

    private void sendExchange(final String number) {
        // Without a view model, the confirmed exchange is dropped with no message.
        if (this.viewModel != null) {
            this.viewModel.buyProduct(this, this.ticketData, number, this.couponIndex);
        }
    }

    private void bindTicket(final CouponInfo ticketData) {
        // Null values are ignored. The boolean extra marks the result as a mobile coupon for the
        // next screen.
        if (ticketData != null) {
            final Intent intent = createCouponIntent(this);
            intent.putExtra("ELTETEC_OFFERWALL_MOBILE_COUPON", true);
            intent.putExtra(CouponInfo.EXTRA_PROFILE_DATA, ticketData);
            startWithTicket(intent);
        }
    }

    @Override
    public Intent createNextIntent(final Context context) {
        return createContactIntent();
    }

    /**
     * Both owner getters return ticketData, which the confirm handler passes to its dialogs.
     */
    public static UserInfo getDialogOwner(final EltetecKtTicketMobileCouponExchangeActivity activity) {
        return activity.ticketData;
    }

    /**
     * Static accessors that expose the input views to other code.
     */
    public static AppCompatEditText getPhoneInput(final EltetecKtTicketMobileCouponExchangeActivity activity) {
        return activity.phoneInput;
    }

    public static UserInfo getWarningOwner(final EltetecKtTicketMobileCouponExchangeActivity activity) {
        return activity.ticketData;
    }

    public static AppCompatCheckBox getCouponTermCheckBox(final EltetecKtTicketMobileCouponExchangeActivity activity) {
        return activity.couponTermCheckBox;
    }
}
