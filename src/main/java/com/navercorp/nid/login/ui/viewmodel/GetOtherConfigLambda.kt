/*
 * A no-argument function object; each call returns the passkey API created by the feature module.
 */
package com.navercorp.nid.login.ui.viewmodel

import app.dorvotec.glue.LoginFeatureModule
import passkey.PasskeyApi

object GetOtherConfigLambda : Function0<PasskeyApi> {
    override fun invoke(): PasskeyApi = LoginFeatureModule.createPasskeyRepository()
}
