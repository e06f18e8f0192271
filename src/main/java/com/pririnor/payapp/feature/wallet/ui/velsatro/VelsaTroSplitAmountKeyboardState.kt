/*
 * Holds whether the split-amount keyboard is visible and its current index; Default hides it with
 * index -1.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro

data class VelsaTroSplitAmountKeyboardState(
    val isKeyboardVisible: Boolean,
    val currentKeyboardIdx: Int,
) {

    companion object {
        val Default = VelsaTroSplitAmountKeyboardState(
            isKeyboardVisible = false,
            currentKeyboardIdx = -1
        )
    }
}
