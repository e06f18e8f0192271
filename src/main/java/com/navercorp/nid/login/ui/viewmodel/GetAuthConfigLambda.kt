/*
 * A no-argument function object; each call returns the login repository created by the feature
 * module.
 */
package com.navercorp.nid.login.ui.viewmodel

import app.dorvotec.glue.LoginFeatureModule
import login.LoginRepository

object GetAuthConfigLambda : Function0<LoginRepository> {
    override fun invoke(): LoginRepository = LoginFeatureModule.createAuthRepository()
}
