/*
 * Callable taking an integer count, built over the auto tester and contact list.
 */
package com.pririnor.payapp.feature.webview.friends.test

internal class AutoTesterChangeNameResultHandler(private val outer: AutoTester, private val list: List<ContactTestData>) : (Int) -> Unit {
    override fun invoke(count: Int) {
    }
}
