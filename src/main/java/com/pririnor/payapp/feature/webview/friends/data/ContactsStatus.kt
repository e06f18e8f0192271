/*
 * Serializable code-and-message envelope around a non-null ContactsResultData.
 */
package com.pririnor.payapp.feature.webview.friends.data

import java.io.Serializable

data class ContactsStatus(
    val code: String,
    val msg: String,
    val resultData: ContactsResultData
) : Serializable
