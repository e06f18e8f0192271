package com.pririnor.payapp.feature.webview.friends.contacts

import android.content.Context
import app.permission.ServiceAgreementGate
import com.pririnor.payapp.feature.webview.WebViewActivity

/** The friends service's web pages. */
object FriendsLinks {
    /** The page where the user agrees again to the friends service (its sub agreement). */
    val FRIENDS_LINKS_AGREEMENT: String get() = ServiceAgreementGate.subAgreeUrl

    /** Opens the friends service's home page, where its links can be tried out. */
    fun openLinksActionForDebugging(context: Context) {
        WebViewActivity.startWebUrl(context, ServiceAgreementGate.homeUrl)
    }
}
