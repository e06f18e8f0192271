/*
 * Configures the base coupon list for this layout. It supplies the screen and item layouts, a
 * vertical LinearLayoutManager, the detail screen as the detail target and the contact intent as
 * the main target. It adds a coupon-box card that opens EltetecKtTicketCouponBoxActivity without
 * the coupon-box flag, so that screen keeps its menu and only closes itself on back. The card's
 * icon takes the point color.
 */
package com.eltetec.offerwall.ui.ticket.custom.kt;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.ticket.base.EltetecBaseTicketCouponActivity;
import com.eltetec.offerwall.util.DebouncedClickListener;
import offerwall.OfferwallUtils;

/**
 * Coupon list screen. Items open EltetecKtTicketCouponDetailActivity, and the next step goes to
 * the contact intent.
 */
public class EltetecKtTicketCouponActivity extends EltetecBaseTicketCouponActivity {

    private CardView couponBoxCard;
    private AppCompatImageView couponBoxIcon;

    public static void launchIntent(EltetecKtTicketCouponActivity activity, Intent intent) {
        activity.startWithTicket(intent);
    }

    /*********************************************
     *              BASE METHODS                 *
     *********************************************/

    @Override
    public Intent createDetailIntent(Context context) {
        return new Intent(context,EltetecKtTicketCouponDetailActivity.class);
    }

    @Override
    public Intent createMainIntent(Context context) {
        return createContactIntent();
    }

    @Override
    public View createCouponView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the list attaches the returned view itself; the parent
        // only supplies layout parameters.
        return inflater.inflate(R.layout.eltetec_list_item_ticket_coupon_kt, parent, false);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void setupBackButton() {
        super.setupBackButton();
        couponBoxCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecKtTicketCouponActivity.this,
                        EltetecKtTicketCouponBoxActivity.class);
                // Unlike the result screen, this adds no coupon-box flag, so returnToTicket stays
                // false in the opened screen.
                launchIntent(EltetecKtTicketCouponActivity.this, intent);
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        couponBoxCard = findViewById(R.id.eltetec_coupon_box);
        couponBoxIcon = findViewById(R.id.eltetec_coupon_box_icon);
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public void setupView() {
        super.setupView();
        updateMenuVisibility();
        // The icon takes the point color from ticketData, or the default when none is set.
        int color = OfferwallUtils.getPointOrDefault(ticketData);
        OfferwallUtils.setImageTint(couponBoxIcon, color);
    }

    @Override
    public int getPointValueId() {
        // Returns the KT coupon-list screen layout.
        return R.layout.eltetec_activity_ticket_coupon_kt;
    }
}
