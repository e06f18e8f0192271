/*
 * Callable step that, when invoked, builds a name-change inner action over the same tester and
 * list.
 */
package com.pririnor.payapp.feature.webview.friends.test

internal class AutoMimeTesterChangeNameAction(private val outer: AutoMimeTester, private val list: List<ContactTestData>) : () -> Unit {
    override fun invoke() {
        perform()
    }

    private fun perform() {
        AutoMimeTesterChangeNameInnerAction(outer, list)
    }
}
