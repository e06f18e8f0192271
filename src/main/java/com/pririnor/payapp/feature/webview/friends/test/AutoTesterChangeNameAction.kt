/*
 * Zero-argument callable built over the auto tester and a contact list.
 */
package com.pririnor.payapp.feature.webview.friends.test

internal class AutoTesterChangeNameAction(private val outer: AutoTester, private val list: List<ContactTestData>) : () -> Unit {
    override fun invoke() {
    }
}
