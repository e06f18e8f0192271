/*
 * Throwable carrying a code and msg; Throwable's own message stays null.
 */
package com.pririnor.payapp.feature.webview.friends.data

class FriendsApiFailedException(
    val code: String,
    val msg: String
) : Throwable()
