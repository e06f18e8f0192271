package com.navercorp.nid.login.ui.viewmodel

import app.dorvotec.glue.LoginFeatureModule

/**
 * Each invoke calls LoginFeatureModule.createAuthRepository(), and this object caches nothing.
 */
object GetAuthConfigLambda : Function0<Any?> {
    override fun invoke(): Any? = LoginFeatureModule.createAuthRepository()
}
