/*
 * Copies code and message between the biometrics result entity and its data model, in both
 * directions, with no changes.
 */
package com.pririnor.welritec.auth.bio.data.mapper

import com.pririnor.welritec.auth.bio.data.model.BioAuthResultModel
import com.pririnor.welritec.auth.bio.domain.entity.BioAuthResult
import com.pririnor.welritec.core.support.Mapper

internal object BioAuthMapper : Mapper<BioAuthResult, BioAuthResultModel> {
    override fun map(from: BioAuthResult) = BioAuthResultModel(code = from.code, message = from.message)

    override fun reverse(from: BioAuthResultModel) = BioAuthResult(code = from.code, message = from.message)
}
