package com.navercorp.nid.login.passkey.ui.viewmodel

import di.PasskeyProvider

/**
 * Each invocation calls PasskeyProvider.createAuthRepository again; nothing is cached here.
 */
internal val createAuthRepository = { PasskeyProvider.createAuthRepository() }
