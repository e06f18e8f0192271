/*
 * Joins the four licence-number parts with hyphens into a verification request and passes it to
 * the base class's launchVerifying, along with the session and image data stored by bindInitData.
 * bindInitData must be called before confirmDriverLicense, because initData is lateinit and
 * reading it first throws UninitializedPropertyAccessException.
 */
package com.pririnor.welritec.recognize.idcard.ui.confirm

import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.DriverLicense
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.DriverLicenseVerification
import com.pririnor.welritec.recognize.idcard.ui.IdRecognizedData
import javax.inject.Inject
import repository.IdCardRecognitionRepository

internal class DriverLicenseConfirmViewModel @Inject constructor(
    recognitionRepository: IdCardRecognitionRepository,
) : BaseConfirmViewModel(recognitionRepository) {

    lateinit var initData: IdRecognizedData<DriverLicense>

    fun bindInitData(initData: IdRecognizedData<DriverLicense>) {
        this.initData = initData
    }

    fun confirmDriverLicense(
        firstRegText: String,
        secondRegNum: String,
        thirdRegNum: String,
        fourthRegNum: String,
        issueDate: String,
        serialCode: String,
    ) {
        // For example, "11", "22", "333333" and "44" become "11-22-333333-44". The parts are
        // neither trimmed nor checked, so an empty part leaves two hyphens side by side.
        val driverLicenseNumber = firstRegText + "-" + secondRegNum + "-" + thirdRegNum + "-" + fourthRegNum
        val request = DriverLicenseVerification(
            requestId = initData.requestId,
            regNumber = driverLicenseNumber,
            serialCode = serialCode,
            issueDate = issueDate,
        )
        launchVerifying(
            useCase = initData.useCase,
            sessionName = initData.sessionName,
            sessionToken = initData.sessionToken,
            idVerification = request,
            idImageMeta = initData.idImageMeta,
            idImage = initData.idImage,
        )
    }
}
