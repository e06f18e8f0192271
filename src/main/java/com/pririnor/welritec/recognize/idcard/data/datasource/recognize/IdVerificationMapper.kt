package com.pririnor.welritec.recognize.idcard.data.datasource.recognize

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.AlienIdCardVerificationModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.DriverLicenseVerificationModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.IdCardVerificationModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.IdVerificationModel
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.AlienIdCardVerification
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.Describable
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.DriverLicenseVerification
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdCardVerification

/**
 * requestId is always filled from describe(), never from a stored field.
 */
internal object IdVerificationMapper : OneWayMapper<Describable, IdVerificationModel> {

    /**
     * A Describable subtype without a case here is refused. Each type sends a different set of
     * fields.
     */
    override fun map(from: Describable): IdVerificationModel = when (from) {
        is IdCardVerification -> IdCardVerificationModel(
            personalNumber = from.personalNumber,
            issueDate = from.issueDate,
            requestId = from.describe(),
        )
        is DriverLicenseVerification -> DriverLicenseVerificationModel(
            regNumber = from.regNumber,
            code = from.serialCode,
            issueDate = from.issueDate,
            requestId = from.describe(),
        )
        is AlienIdCardVerification -> AlienIdCardVerificationModel(
            personalNumber = from.personalNumber,
            issueDate = from.issueDate,
            serialNum = from.serialNum,
            requestId = from.describe(),
        )
        else -> throw IllegalArgumentException("No verification model for $from")
    }
}
