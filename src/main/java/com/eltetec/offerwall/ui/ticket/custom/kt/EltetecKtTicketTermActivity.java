/*
 * Terms screen that sends the base term flow on to the ticket screen, uses its own layout and a
 * fixed country code, and hides the menu.
 */
package com.eltetec.offerwall.ui.ticket.custom.kt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.ticket.base.EltetecBaseTicketTermActivity;

public class EltetecKtTicketTermActivity extends EltetecBaseTicketTermActivity {

    @Override
    public Intent createNextIntent(final Context context) {
        return new Intent(context, EltetecKtTicketActivity.class);
    }

    @Override
    public boolean isMenuVisible() {
        return false;
    }

    @Override
    public void setupTheme() {
        super.setupTheme();

        updateMenuVisibility();

        // The menu button is hidden directly, in addition to the updateMenuVisibility call.
        this.menuButton.setVisibility(View.GONE);

        // The sub-title string is formatted with the text returned by buildTitle.
        this.contentText.setText(getString(R.string.eltetec_offerwall_kt_ticket_term_sub_title, buildTitle()));
    }

    @Override
    public String getCountryCode() {
        return "PUBLISHER_KEY";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.eltetec_activity_ticket_term_kt;
    }
}
