/*
 * Ticket history screen that gives the base history activity its own layout, point label and
 * filter dialog texts, and asks it to require agreement and show the menu.
 */
package com.eltetec.offerwall.ui.ticket.custom.kt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.ticket.base.EltetecBaseTicketHistoryActivity;

public class EltetecKtTicketHistoryActivity extends EltetecBaseTicketHistoryActivity {

    @Override
    public Intent createNextIntent(final Context context) {
        // Moving on from history opens the contact screen built by the base class.
        return createContactIntent();
    }

    @Override
    public void setupHeader() {
        super.setupHeader();

        updateMenuVisibility();

        myPointText.setText(R.string.eltetec_offerwall_kt_ticket_my_point);

        updateTitle();
    }

    @Override
    public boolean requiresAgreement() {
        return true;
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.eltetec_activity_ticket_history_kt;
    }

    @Override
    public Dialog createSortDialog() {
        // The sort action opens the base filter dialog with this screen's search title and confirm
        // texts.
        return createFilterDialog(0, R.string.eltetec_offerwall_kt_ticket_history_search, R.string.eltetec_offerwall_kt_ticket_history_search_confirm);
    }
}
