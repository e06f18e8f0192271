/*
 * Converts a member status between PayMemberStatus2 and PayMemberStatusModel, in both directions.
 * Four fields are copied unchanged. The age category is the only field that changes form:
 * PayMemberStatus2 holds it as a MemberAgeCategory, and the model holds that category's code.
 */
package jalsano.mapper

import com.pririnor.payapp.core.auth.jalsano.domain.entity.MemberAgeCategory
import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.jalsano.core.data.model.PayMemberStatusModel
import payapp.auth.PayMemberStatus2

object PayMemberStatusMapper2 : Mapper<PayMemberStatus2, PayMemberStatusModel> {

    /**
     * map stores memberAgeCategoryValue.code, so the model keeps only the code and not the
     * category itself.
     */
    override fun map(from: PayMemberStatus2): PayMemberStatusModel {
        return PayMemberStatusModel(
            resultCode = from.resultCodeValue,
            memberStatusCode = from.memberStatusCodeValue,
            memberAgeCategory = from.memberAgeCategoryValue.code,
            exceptionMessage = from.exceptionMessageValue,
            url = from.urlValue
        )
    }

    /**
     * reverse reads the model's fields and rebuilds the category through
     * MemberAgeCategory.fromCode. fromCode decides what an unrecognised code becomes.
     */
    override fun reverse(from: PayMemberStatusModel): PayMemberStatus2 {
        return PayMemberStatus2(
            resultCodeValue = from.resultCode,
            memberStatusCodeValue = from.memberStatusCode,
            memberAgeCategoryValue = MemberAgeCategory.fromCode(from.memberAgeCategory),
            exceptionMessageValue = from.exceptionMessage,
            urlValue = from.url
        )
    }

}
