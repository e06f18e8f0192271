/*
 * Zero-argument callable built over the mime tester and generated contact items.
 */
package com.pririnor.payapp.feature.webview.friends.test

internal class AutoMimeTesterRunInnerAction(private val outer: AutoMimeTester, private val items: List<ContactTestData>) : () -> Unit {
    override fun invoke() {
    }
}
