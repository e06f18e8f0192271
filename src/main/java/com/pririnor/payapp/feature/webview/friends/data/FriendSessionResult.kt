/*
 * Carries an optional mobile and session; either may be null.
 */
package com.pririnor.payapp.feature.webview.friends.data

import java.io.Serializable

data class FriendSessionResult(
    val mobile: String?,
    val session: String?
) : Serializable
