/*
 * Callable taking an integer count, built over the mime tester and contact list.
 */
package com.pririnor.payapp.feature.webview.friends.test

internal class AutoMimeTesterAddHomeResultHandler(private val outer: AutoMimeTester, private val list: List<ContactTestData>) : (Int) -> Unit {
    override fun invoke(count: Int) {
    }
}
