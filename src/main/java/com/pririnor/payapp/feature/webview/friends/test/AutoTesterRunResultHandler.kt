/*
 * Callable receiving a generated contact list, built over the auto tester.
 */
package com.pririnor.payapp.feature.webview.friends.test

internal class AutoTesterRunResultHandler(private val outer: AutoTester) : (List<ContactTestData>) -> Unit {
    override fun invoke(items: List<ContactTestData>) {
    }
}
