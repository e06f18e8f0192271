/*
 * Exposes the push token from a delegate set by inject. Any failure, including a read before
 * inject, is logged through NidNelo.error and yields null.
 */
package com.navercorp.nid.notification

import androidx.annotation.Keep

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo

@Keep
object NidPushToken : NidPushTokenActions {

    private lateinit var actions: NidPushTokenActions

    fun inject(actions: NidPushTokenActions) {
        this.actions = actions
    }

    override val pushToken: String?
        get() = runCatching { actions.pushToken }
            .onFailure { NidNelo.error("$TAG::getPushToken()", it) }
            .getOrNull()

    const val TAG = "NidPushToken"
}
