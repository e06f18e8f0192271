/*
 * Closes the Flex keypad fragment in the FragmentManager given at construction, when invoked as a
 * no-argument function.
 */
package com.pririnor.welritec.auth.keypad.authenticator

import androidx.fragment.app.FragmentManager
import com.pririnor.welritec.auth.keypad.ui.PayJalsaNoForFlexFragment

/**
 * 플렉스 미니앱용 UI를 닫는 액션.
 */
internal class FlexDismissAction(
    private val fragmentManager: FragmentManager,
) : () -> Unit {
    override fun invoke() {
        PayJalsaNoForFlexFragment.cancel(fragmentManager)
    }
}
