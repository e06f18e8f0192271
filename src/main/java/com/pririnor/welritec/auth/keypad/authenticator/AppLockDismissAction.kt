/*
 * Closes the AppLock keypad fragment held by the FragmentManager given at construction, when
 * invoked as a no-argument function.
 */
package com.pririnor.welritec.auth.keypad.authenticator

import androidx.fragment.app.FragmentManager
import com.pririnor.welritec.auth.keypad.ui.AppLockJalsaNoFragment

/**
 * AppLock UI를 닫는 액션.
 */
internal class AppLockDismissAction(
    private val fragmentManager: FragmentManager,
) : () -> Unit {
    override fun invoke() {
        AppLockJalsaNoFragment.cancelFromFragmentManager(fragmentManager)
    }
}
