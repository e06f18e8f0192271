/*
 * Zero-argument function object whose every invoke, including through the shared instance, returns
 * LoginFeatureModule.createPasskeyRepository()'s result.
 */
package com.navercorp.nid.login.passkey.domain.js

import app.dorvotec.glue.LoginFeatureModule

/**
 * LoginFeatureModule 에서 값을 만들어 제공하는 람다
 */
internal class PasskeyConfigProviderLambda : () -> Any? {
    override fun invoke(): Any? {
        return LoginFeatureModule.createPasskeyRepository()
    }

    companion object {
        val instance = PasskeyConfigProviderLambda()
    }
}
