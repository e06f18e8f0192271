/*
 * Shows PayJalsaNoForFlexFragment for a JalsaNoParam: it builds a JalsaNoMediator from the
 * authenticator's phase, biometrics checker and analytics, caches the mediator and the optional
 * JalsaNoOption in GlobalObjectCache, and hands the fragment the returned keys along with the API
 * phase.
 */
package com.pririnor.welritec.auth.keypad.authenticator

import androidx.fragment.app.FragmentManager
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoParam
import com.pririnor.welritec.auth.keypad.ui.JalsaNoMediator
import com.pririnor.welritec.auth.keypad.ui.PayJalsaNoForFlexFragment
import com.pririnor.welritec.auth.keypad.util.GlobalObjectCache

/**
 * 플렉스 미니앱용 UI를 실행하는 액션.
 */
internal class FlexUnlockLaunchAction(
    private val fragmentManager: FragmentManager,
    private val authenticator: NativeAuthenticator,
) : (JalsaNoParam, JalsaNoOption?) -> Unit {
    override fun invoke(
        jalsaNoParam: JalsaNoParam,
        jalsaNoOption: JalsaNoOption?,
    ) {
        // A fresh mediator is built on each call, and the fragment receives it as a cache key
        // rather than as an object.
        val mediator = JalsaNoMediator(
            authenticator = authenticator,
            apiPhase = authenticator.apiPhase,
            biometricsChecker = authenticator.biometricsChecker,
            analytics = authenticator.analytics,
        )
        val jalsaNoMediatorKey = GlobalObjectCache.put(mediator)
        // With no option, nothing is cached and orEmpty turns the key into an empty string.
        val jalsaNoOptionKey = jalsaNoOption?.let { GlobalObjectCache.put(it) }.orEmpty()
        // apiPhase is passed directly here as well as inside the mediator.
        PayJalsaNoForFlexFragment.show(
            fragmentManager = fragmentManager,
            jalsaNoParam = jalsaNoParam,
            jalsaNoMediatorKey = jalsaNoMediatorKey,
            jalsaNoOptionKey = jalsaNoOptionKey,
            apiPhase = authenticator.apiPhase,
        )
    }
}
