/*
 * Base result screen whose exits all take one path: system back, the back button and the confirm
 * card each call finishWithResult. That method starts the subclass's result intent with clear-top
 * and single-top flags and then closes this screen. onCreate registers the back callback, binds
 * the views, wires the buttons and tints the confirm card with ticketData's point color.
 */
package com.eltetec.offerwall.ui.ticket.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.ticket.base.common.EltetecCommonTicketActivity;
import com.eltetec.offerwall.util.DebouncedClickListener;

import offerwall.OfferwallUtils;

public abstract class EltetecBaseTicketAuthResultActivity extends EltetecCommonTicketActivity {
    protected CardView confirmCard;
    /**
     * Enabled from creation, so it replaces the default back handling for the whole life of the
     * activity.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finishWithResult();
        }
    };

    @Override
    public void setupBackButton() {
        super.setupBackButton();
        if (confirmCard != null) {
            confirmCard.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    finishWithResult();
                }
            });
        }

        // backButton is used without a null check, unlike confirmCard.
        backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finishWithResult();
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        confirmCard = findViewById(R.id.eltetec_confirm);
    }

    @Override
    public boolean requiresAgreement() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered before the views are bound, and bindCardColor runs last,
        // after confirmCard is found.
        getOnBackPressedDispatcher().addCallback(backCallback);
        bindViews();
        setupBackButton();
        bindCardColor();
    }

    public abstract Intent createResultIntent(Context context);
    public void finishWithResult() {
        Intent intent = createResultIntent(this);
        // Return to the existing target instead of stacking a new one
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startWithTicket(intent);
        finish();
    }

    public abstract int getLayoutResId();

    /**
     * confirmCard is dereferenced here without a check, so the layout must contain eltetec_confirm
     * even though setupBackButton tolerates its absence.
     */
    public void bindCardColor() {
        updateMenuVisibility();
        int pointTheme = OfferwallUtils.getPointOrDefault(ticketData);
        confirmCard.setCardBackgroundColor(pointTheme);
    }
}
