/*
 * Converts a password check between the CheckPasswordV2 entity and CheckPasswordV2Model, in both
 * directions. Both types use the same five field names, and map and reverse copy each one
 * unchanged, so a field added to one type must be added to both methods.
 */
package jalsano.mapper

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckPasswordV2Model
import com.pririnor.payapp.feature.jalsano.core.domain.entity.CheckPasswordV2

object CheckPasswordV2Mapper2 : Mapper<CheckPasswordV2, CheckPasswordV2Model> {

    override fun map(from: CheckPasswordV2): CheckPasswordV2Model {
        return CheckPasswordV2Model(
            secret = from.secret,
            code = from.code,
            errorCount = from.errorCount,
            failCode = from.failCode,
            message = from.message
        )
    }

    override fun reverse(from: CheckPasswordV2Model): CheckPasswordV2 {
        return CheckPasswordV2(
            secret = from.secret,
            code = from.code,
            errorCount = from.errorCount,
            failCode = from.failCode,
            message = from.message
        )
    }
}
