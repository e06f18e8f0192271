/*
 * Receives the generated contact list, logs stage one of the automatic mime test, then builds the
 * run inner action over those items.
 */
package com.pririnor.payapp.feature.webview.friends.test

import logging.Logger

internal class AutoMimeTesterRunResultHandler(private val outer: AutoMimeTester) : (List<ContactTestData>) -> Unit {
    override fun invoke(items: List<ContactTestData>) {
        Logger.instance.log("CONTACT_UPLOAD Auto mime test : (1) generated 100 contacts")
        AutoMimeTesterRunInnerAction(outer, items)
    }
}
