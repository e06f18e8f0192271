/*
 * Callback through which the banner adapter reports which banner was tapped.
 */
package com.eltetec.offerwall.ui.ticket.custom.kt;

import app.session.SessionInfo;

public interface BannerClickListener {
    void onBannerClick(final SessionInfo banner);
}
