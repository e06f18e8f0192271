package com.navercorp.nid.login.passkey.ui.viewmodel

import di.PasskeyProvider

/**
 * Each invocation calls PasskeyProvider.createPasskeyRepository again; nothing is cached here.
 */
internal val createPasskeyRepository = { PasskeyProvider.createPasskeyRepository() }
