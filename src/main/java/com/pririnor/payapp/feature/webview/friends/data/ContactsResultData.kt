/*
 * Serializable pair of user and device validity flags, compared by value.
 */
package com.pririnor.payapp.feature.webview.friends.data

import java.io.Serializable

data class ContactsResultData(
    val isValidUser: Boolean,
    val isValidDevice: Boolean
) : Serializable
