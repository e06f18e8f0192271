/*
 * Defers passkey repository creation: each invocation calls createPasskeyRepository.
 */
package com.navercorp.nid.login.ui.viewmodel

import app.dorvotec.glue.LoginFeatureModule

internal val INSTANCE_PROVIDER = { LoginFeatureModule.createPasskeyRepository() }
