/*
 * Shows the AppLock keypad fragment for a JalsaNoParam, first putting the optional JalsaNoOption
 * and then a new JalsaNoMediator, built from the authenticator's phase, biometrics checker and
 * analytics, into GlobalObjectCache, and passing the keys returned by the cache to the fragment.
 */
package com.pririnor.welritec.auth.keypad.authenticator

import androidx.fragment.app.FragmentManager
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoParam
import com.pririnor.welritec.auth.keypad.ui.AppLockJalsaNoFragment
import com.pririnor.welritec.auth.keypad.ui.JalsaNoMediator
import com.pririnor.welritec.auth.keypad.util.GlobalObjectCache

/**
 * AppLock UI를 실행하는 액션.
 */
internal class AppLockLaunchAction(
    private val fragmentManager: FragmentManager,
    private val authenticator: NativeAuthenticator,
) : (JalsaNoParam, JalsaNoOption?) -> Unit {
    override fun invoke(
        jalsaNoParam: JalsaNoParam,
        jalsaNoOption: JalsaNoOption?,
    ) {
        // A null option is never cached, and orEmpty turns the missing key into an empty string
        // for the fragment.
        val jalsaNoOptionKey = jalsaNoOption?.let { GlobalObjectCache.put(it) }.orEmpty()
        // A new mediator is built and cached on every call.
        AppLockJalsaNoFragment.showFragment(
            fragmentManager = fragmentManager,
            jalsaNoParamKey = jalsaNoParam,
            jalsaNoOptionKey = jalsaNoOptionKey,
            jalsaNoMediatorKey = GlobalObjectCache.put(
                JalsaNoMediator(
                    authenticator = authenticator,
                    apiPhase = authenticator.apiPhase,
                    biometricsChecker = authenticator.biometricsChecker,
                    analytics = authenticator.analytics,
                ),
            ),
        )
    }
}
