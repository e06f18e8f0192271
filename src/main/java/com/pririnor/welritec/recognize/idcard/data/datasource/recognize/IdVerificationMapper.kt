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
 * registerName is always filled from describe(), never from a stored field.
 */
internal object IdVerificationMapper : OneWayMapper<Describable, IdVerificationModel> {

    /**
     * There is no else branch, so a new Describable subtype will not compile until it gets a case
     * here. Each type sends a different set of fields.
     */
    override fun map(from: Describable): IdVerificationModel = when (from) {
        is IdCardVerification -> IdCardVerificationModel(
            personalNumberText = from.personalNumberText,
            issueDateText = from.issueDateText,
            registerName = from.describe(),
        )
        is DriverLicenseVerification -> DriverLicenseVerificationModel(
            regNumberText = from.regNumberText,
            serialCodeText = from.serialCodeText,
            issueDateText = from.issueDateText,
            registerName = from.describe(),
        )
        is AlienIdCardVerification -> AlienIdCardVerificationModel(
            personalNumberText = from.personalNumberText,
            issueDateText = from.issueDateText,
            serialNumText = from.serialNumText,
            registerName = from.describe(),
        )
    }
}
