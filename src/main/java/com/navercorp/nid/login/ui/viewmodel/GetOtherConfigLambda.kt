package com.navercorp.nid.login.ui.viewmodel

import app.dorvotec.glue.LoginFeatureModule

/**
 * Each invoke calls LoginFeatureModule.createPasskeyRepository(), and this object caches nothing.
 */
object GetOtherConfigLambda : Function0<Any?> {
    override fun invoke(): Any? = LoginFeatureModule.createPasskeyRepository()
}
