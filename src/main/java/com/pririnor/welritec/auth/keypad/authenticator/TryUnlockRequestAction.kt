/*
 * Handles a tryUnlock request by registering a fragment result listener, then launching the keypad
 * UI through the injected showJalsaNoUi function, with the result bundle going to
 * authenticator.handleAuthResult.
 */
package com.pririnor.welritec.auth.keypad.authenticator

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoParam
import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure
import com.pririnor.welritec.auth.keypad.data.JalsaNoType

/**
 * tryUnlock 요청 시 UI를 실행하고 결과를 함수형으로 전달한다.
 */
internal class TryUnlockRequestAction(
    private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner,
    private val showJalsaNoUi: (JalsaNoParam, JalsaNoOption?) -> Unit,
    private val jalsaNoOption: JalsaNoOption?,
    private val authenticator: NativeAuthenticator,
    private val onGranted: (JalsaNoType) -> Unit,
    private val onNotGranted: (JalsaNoFailure) -> Unit,
) : (JalsaNoParam) -> Unit {
    override fun invoke(jalsaNoParam: JalsaNoParam) {
        // The request key argument is ignored, and only the bundle is forwarded along with both
        // callbacks.
        val listener = { _: String, bundle: Bundle ->
            authenticator.handleAuthResult(bundle, onGranted, onNotGranted)
        }
        // The listener is registered before the UI is shown so that its result has a receiver; it
        // is bound to lifecycleOwner and replaces any earlier listener for this key.
        fragmentManager.setFragmentResultListener(
            "JalsaNo:REQUEST_KEY",
            lifecycleOwner,
            listener,
        )
        showJalsaNoUi(jalsaNoParam, jalsaNoOption)
    }
}
