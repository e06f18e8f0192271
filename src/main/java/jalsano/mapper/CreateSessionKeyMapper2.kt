/*
 * Converts a session key creation result between CreateSessionKey2 and CreateSessionKeyModel, in
 * both directions, copying the session key and URL unchanged. map drops the Value suffix from each
 * name, and reverse adds it back.
 */
package jalsano.mapper

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.jalsano.core.data.model.CreateSessionKeyModel
import payapp.auth.CreateSessionKey2

object CreateSessionKeyMapper2 : Mapper<CreateSessionKey2, CreateSessionKeyModel> {

    override fun map(from: CreateSessionKey2): CreateSessionKeyModel {
        return CreateSessionKeyModel(
            sessionKey = from.sessionKeyValue,
            url = from.urlValue
        )
    }

    override fun reverse(from: CreateSessionKeyModel): CreateSessionKey2 {
        return CreateSessionKey2(
            sessionKeyValue = from.sessionKey,
            urlValue = from.url
        )
    }
}
