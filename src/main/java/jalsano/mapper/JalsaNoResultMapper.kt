/*
 * Converts a result code and message between JalsaNoResult2 and JalsaNoResultModel, in both
 * directions. map drops the Value suffix from each name and reverse adds it back, with both values
 * copied unchanged.
 */
package jalsano.mapper

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.jalsano.core.data.model.JalsaNoResultModel
import payapp.auth.JalsaNoResult2

object JalsaNoResultMapper : Mapper<JalsaNoResult2, JalsaNoResultModel> {

    override fun map(from: JalsaNoResult2): JalsaNoResultModel {
        return JalsaNoResultModel(
            code = from.codeValue,
            message = from.messageValue
        )
    }

    override fun reverse(from: JalsaNoResultModel): JalsaNoResult2 {
        return JalsaNoResult2(
            codeValue = from.code,
            messageValue = from.message
        )
    }
}
