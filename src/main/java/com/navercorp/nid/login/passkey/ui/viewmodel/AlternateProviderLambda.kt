package com.navercorp.nid.login.passkey.ui.viewmodel

import app.dorvotec.glue.LoginFeatureModule

/**
 * Each invocation calls LoginFeatureModule.createPasskeyRepository again; nothing is cached here.
 */
internal val createPasskeyRepository = { LoginFeatureModule.createPasskeyRepository() }
