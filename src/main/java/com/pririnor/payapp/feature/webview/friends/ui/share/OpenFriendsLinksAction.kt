/*
 * On each event, ignoring its Unit payload, hands the activity to
 * FriendsLinks.openLinksActionForDebugging.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import com.pririnor.payapp.feature.webview.friends.contacts.FriendsLinks
import ym.ConsumableEvent

internal class OpenFriendsLinksAction(
    private val activity: FriendsShareActivity
) : (ConsumableEvent<Unit>) -> Unit {
    override fun invoke(event: ConsumableEvent<Unit>) {
        FriendsLinks.openLinksActionForDebugging(activity)
    }
}
