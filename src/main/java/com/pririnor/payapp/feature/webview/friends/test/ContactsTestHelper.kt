package com.pririnor.payapp.feature.webview.friends.test

import android.content.Context

/**
 * Makes test contacts in the device contacts provider; numbers handed out once are kept in usedNumbers
 * so they are not drawn again.
 */
class ContactsTestHelper(val context: Context) {
    companion object {
        val usedNumbers: MutableSet<String> = mutableSetOf()
    }
}
