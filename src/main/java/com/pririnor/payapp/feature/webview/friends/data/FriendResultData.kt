/*
 * Holds a friend user's flags and revision as a Serializable value.
 */
package com.pririnor.payapp.feature.webview.friends.data

import java.io.Serializable

data class FriendResultData(
    val friendUser: String,
    val over14: Boolean,
    val selfAuth: Boolean,
    val registerDevice: Boolean,
    val revision: String
) : Serializable
