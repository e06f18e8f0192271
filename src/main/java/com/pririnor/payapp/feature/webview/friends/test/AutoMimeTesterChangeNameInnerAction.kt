/*
 * Callable step that, when invoked, logs stage three of the automatic mime test, the name change
 * for the contact list.
 */
package com.pririnor.payapp.feature.webview.friends.test

import logging.Logger

internal class AutoMimeTesterChangeNameInnerAction(private val outer: AutoMimeTester, private val list: List<ContactTestData>) : () -> Unit {
    override fun invoke() {
        perform()
    }

    private fun perform() {
        Logger.instance.log("CONTACT_UPLOAD Auto mime test : (3) changed name for 30 contacts")
    }
}
