/*
 * Callable step that logs stage four of the automatic mime test, then builds an inner action
 * holding the same mime tester and contact list.
 */
package com.pririnor.payapp.feature.webview.friends.test

import logging.Logger

internal class AutoMimeTesterAddHomeAction(private val outer: AutoMimeTester, private val list: List<ContactTestData>) : () -> Unit {
    override fun invoke() {
        perform()
    }

    private fun perform() {
        Logger.instance.log("CONTACT_UPLOAD Auto mime test : (4) added home number for 30 contacts")
        AutoMimeTesterAddHomeInnerAction(outer, list)
    }
}
