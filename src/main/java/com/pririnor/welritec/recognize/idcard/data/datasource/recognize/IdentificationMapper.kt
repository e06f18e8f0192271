/*
 * Converts remote identification models into domain Identification entities, with one domain type
 * for each model subtype. Fields are copied without validation or change. It holds no state.
 * RecognitionRepositoryImpl uses it to build the identification inside IdentificationResult.
 */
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
 * The object has no fields, and it implements OneWayMapper so it can be passed wherever that
 * interface is expected.
 */
internal object IdentificationMapper : OneWayMapper<IdentificationModel, Identification> {

    /**
     * Some field names differ between the two sides: DriverLicenseModel.code becomes serialCode
     * and AlienIdCardModel.serialNum becomes serialNumber. AlienIdCard gets no name or personal
     * number, and Passport alone keeps fullNameKor, birthDate and expireDate.
     */
    override fun map(from: IdentificationModel): Identification {
        // There is no else branch, so a new IdentificationModel subtype must be added here before
        // it compiles. IdCard takes positional arguments in the order name, personalNumber,
        // issueDate.
        return when (from) {
            is IdCardModel -> IdCard(from.name, from.personalNumber, from.issueDate)
            is DriverLicenseModel -> DriverLicense(
                name = from.name,
                personalNumber = from.personalNumber,
                regNumber = from.regNumber,
                issueDate = from.issueDate,
                serialCode = from.code
            )
            is AlienIdCardModel -> AlienIdCard(
                regNumber = from.regNumber,
                issueDate = from.issueDate,
                serialNumber = from.serialNum
            )
            is PassportModel -> Passport(
                fullNameKor = from.fullNameKor,
                regNumber = from.regNumber,
                birthDate = from.birthDate,
                issueDate = from.issueDate,
                expireDate = from.expireDate
            )
        }
    }
}
