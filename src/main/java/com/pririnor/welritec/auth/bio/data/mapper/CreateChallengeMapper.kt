/*
 * Converts between the challenge result entity and its data model. Challenge, failure code and
 * message are copied unchanged either way.
 */
package com.pririnor.welritec.auth.bio.data.mapper

import com.pririnor.welritec.auth.bio.data.model.CreateChallengeModel
import com.pririnor.welritec.auth.bio.domain.entity.CreateChallengeResult
import com.pririnor.welritec.core.support.Mapper

internal object CreateChallengeMapper : Mapper<CreateChallengeResult, CreateChallengeModel> {
    override fun map(from: CreateChallengeResult) =
        CreateChallengeModel(challenge = from.challenge, failCode = from.failCode, message = from.message)

    /**
     * Named arguments keep each field matched even though the order differs from map.
     */
    override fun reverse(from: CreateChallengeModel) =
        CreateChallengeResult(challenge = from.challenge, message = from.message, failCode = from.failCode)
}
