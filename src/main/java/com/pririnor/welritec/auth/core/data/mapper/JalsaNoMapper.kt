/*
 * Copies the code and message pair between JalsaNoResult and JalsaNoResultModel in both
 * directions, with no change to either value.
 */
package com.pririnor.welritec.auth.core.data.mapper

import com.pririnor.welritec.auth.core.data.model.JalsaNoResultModel
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoResult
import com.pririnor.welritec.core.support.Mapper

/**
 * Holds no state, so the singleton can be used from any call site.
 */
object JalsaNoMapper : Mapper<JalsaNoResult, JalsaNoResultModel> {
    override fun map(from: JalsaNoResult) = JalsaNoResultModel(
        code = from.code,
        message = from.message
    )

    override fun reverse(from: JalsaNoResultModel) = JalsaNoResult(
        code = from.code,
        message = from.message
    )
}
