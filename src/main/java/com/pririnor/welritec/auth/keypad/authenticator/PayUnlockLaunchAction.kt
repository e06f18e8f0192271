/*
 * Shows PayJalsaNoFragment for a JalsaNoParam: it builds a JalsaNoMediator from the
 * authenticator's phase, biometrics checker and analytics, stores it and the optional
 * JalsaNoOption in GlobalObjectCache, and passes the returned keys and the API phase to the
 * fragment.
 */
package com.pririnor.welritec.auth.keypad.authenticator

import androidx.fragment.app.FragmentManager
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoParam
import com.pririnor.welritec.auth.keypad.ui.JalsaNoMediator
import com.pririnor.welritec.auth.keypad.ui.PayJalsaNoFragment
import com.pririnor.welritec.auth.keypad.util.GlobalObjectCache

/**
 * 일반 생체 인증 UI를 PayJalsaNoFragment로 띄운다.
 */
internal class PayUnlockLaunchAction(
    private val fragmentManager: FragmentManager,
    private val authenticator: NativeAuthenticator,
) : (JalsaNoParam, JalsaNoOption?) -> Unit {
    override fun invoke(
        jalsaNoParam: JalsaNoParam,
        jalsaNoOption: JalsaNoOption?,
    ) {
        // A new mediator is built on every invocation, and the fragment receives it only as the
        // cache key produced below.
        val mediator = JalsaNoMediator(
            authenticator = authenticator,
            apiPhase = authenticator.apiPhase,
            biometricsChecker = authenticator.biometricsChecker,
            analytics = authenticator.analytics,
        )
        val jalsaNoMediatorKey = GlobalObjectCache.put(mediator)
        // A null option skips the cache, and orEmpty supplies an empty string as its key.
        val jalsaNoOptionKey = jalsaNoOption?.let { GlobalObjectCache.put(it) }.orEmpty()
        // The API phase goes to the fragment directly, besides being held by the mediator.
        PayJalsaNoFragment.showFragment(
            fragmentManager = fragmentManager,
            jalsaNoParam = jalsaNoParam,
            jalsaNoMediatorKey = jalsaNoMediatorKey,
            jalsaNoOptionKey = jalsaNoOptionKey,
            apiPhase = authenticator.apiPhase,
        )
    }
}
