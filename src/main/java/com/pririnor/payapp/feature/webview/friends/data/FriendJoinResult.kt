/*
 * Serializable code-and-message envelope whose result is one Boolean.
 */
package com.pririnor.payapp.feature.webview.friends.data

import java.io.Serializable

data class FriendJoinResult(
    val code: String,
    val msg: String,
    val resultData: Boolean
) : Serializable
