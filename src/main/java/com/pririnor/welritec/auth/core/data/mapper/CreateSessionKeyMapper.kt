/*
 * Moves a session-key creation result between CreateSessionKey and CreateSessionKeyModel, copying
 * sessionKey, url and failCode as they are.
 */
package com.pririnor.welritec.auth.core.data.mapper

import com.pririnor.welritec.auth.core.data.model.CreateSessionKeyModel
import com.pririnor.welritec.auth.core.domain.entity.CreateSessionKey
import com.pririnor.welritec.core.support.Mapper

object CreateSessionKeyMapper : Mapper<CreateSessionKey, CreateSessionKeyModel> {
    /**
     * map builds the model from the entity, and reverse rebuilds the entity from the model with
     * the same three values.
     */
    override fun map(from: CreateSessionKey) = CreateSessionKeyModel(
        sessionKey = from.sessionKey,
        url = from.url,
        failCode = from.failCode
    )

    override fun reverse(from: CreateSessionKeyModel) = CreateSessionKey(
        sessionKey = from.sessionKey,
        url = from.url,
        failCode = from.failCode
    )
}
