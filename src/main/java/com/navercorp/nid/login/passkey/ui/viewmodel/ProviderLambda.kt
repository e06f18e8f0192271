package com.navercorp.nid.login.passkey.ui.viewmodel

import app.dorvotec.glue.LoginFeatureModule

/**
 * Each invocation calls LoginFeatureModule.createAuthRepository again; nothing is cached here.
 */
internal val createAuthRepository = { LoginFeatureModule.createAuthRepository() }
