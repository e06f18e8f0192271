package com.pririnor.welritec.recognize.idcard.data.datasource.recognize

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.AlienIdCardModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.DriverLicenseModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.IdCardModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.IdentificationModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.PassportModel
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.AlienIdCard
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.DriverLicense
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdCard
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.Identification
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.Passport

/**
 * Passports are mapped like any other type. RecognitionRepositoryImpl rejects them only after this
 * step.
 */
internal object IdentificationMapper : OneWayMapper<IdentificationModel, Identification> {

    override fun map(from: IdentificationModel): Identification {
        // There is no else branch, so a new IdentificationModel subtype must be added here before
        // it compiles. IdCard takes positional arguments in the order name, rid, issueDate.
        // regionCode becomes regionCodeInfo.
        return when (from) {
            is IdCardModel -> IdCard(from.name, from.rid, from.issueDate)
            is DriverLicenseModel -> DriverLicense(
                licenseNumber = from.licenseNumber,
                regionCodeInfo = from.regionCode,
                licenseSerialCode = from.licenseSerialCode,
                issueDate = from.issueDate,
                address = from.address
            )
            is AlienIdCardModel -> AlienIdCard(
                name = from.name,
                rid = from.rid,
                country = from.country
            )
            is PassportModel -> Passport(
                name = from.name,
                rid = from.rid,
                surName = from.surName,
                givenName = from.givenName,
                mrz = from.mrz
            )
        }
    }
}
