/*
 * Callbacks a host supplies for the MPM error screen's buttons, each receiving the clicked View;
 * URL actions also receive the target string.
 */
package com.pririnor.welritec.payments.mpm.ui.error

import android.view.View

interface MpmErrorActions {
    fun onBackClick(view: View)
    fun openInAppBrowserWithRefresh(view: View, url: String, clickCode: String? = null)
    fun onOpenWebViewClick(view: View, url: String)
    fun onStartIntentClick(view: View, url: String)
    fun onAgreeClick(view: View)
    fun onDeviceRegisterClick(view: View)
    fun onChatbotClick(view: View)
    fun onGuideClick(view: View)
}
