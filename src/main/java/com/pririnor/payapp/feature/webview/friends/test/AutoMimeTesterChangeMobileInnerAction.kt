/*
 * Zero-argument callable built over the mime tester and a contact test list.
 */
package com.pririnor.payapp.feature.webview.friends.test

internal class AutoMimeTesterChangeMobileInnerAction(private val outer: AutoMimeTester, private val list: List<ContactTestData>) : () -> Unit {
    override fun invoke() {
    }
}
