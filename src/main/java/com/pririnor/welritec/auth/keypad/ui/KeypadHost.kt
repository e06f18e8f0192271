/*
 * Contract a keypad component uses to reach its host: it reads the auth type, context, activity
 * and fragment manager, and reports skips, password checks and biometric and voice keypad changes
 * back. Optional capabilities default to off or null, so hosts override only what they support.
 */
package com.pririnor.welritec.auth.keypad.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.pririnor.welritec.auth.core.AuthFlowEvent
import com.pririnor.welritec.auth.core.AuthStatus
import com.pririnor.welritec.auth.core.AuthType
import com.pririnor.welritec.auth.core.domain.entity.CheckPasswordV2
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoParam

interface KeypadHost {
    fun getAuthState(): AuthType
    fun getHostContext(): Context
    fun getHostActivity(): FragmentActivity?
    fun getFragmentManager(): FragmentManager?

    fun onAuthSkipped()
    fun onCheckPasswordResult(result: CheckPasswordV2)
    fun onBiometricsStateChanged(biometricsState: AuthStatus)
    fun onVoiceKeypadStateChanged(voiceKeypadState: AuthFlowEvent)

    /**
     * Null when the host supplies no request key.
     */
    fun getRequestKey(): String? = null

    fun setJalsaNoParam(jalsaNoParam: JalsaNoParam)

    fun isBiometricsEnabled(): Boolean = false

    fun isVoiceKeypadEnabled(): Boolean = false

    fun isVoiceInputActive(): Boolean = false
}
