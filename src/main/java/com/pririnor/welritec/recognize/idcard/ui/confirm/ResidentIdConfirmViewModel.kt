/*
 * Builds an ID-card verification request from the two number halves and the issue date, then
 * starts verification through the base class with the session and image data stored by
 * bindInitData, which must run first because initData is lateinit.
 */
package com.pririnor.welritec.recognize.idcard.ui.confirm

import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdCard
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdCardVerification
import com.pririnor.welritec.recognize.idcard.ui.IdRecognizedData
import javax.inject.Inject
import repository.IdCardRecognitionRepository

internal class ResidentIdConfirmViewModel @Inject constructor(
    recognitionRepository: IdCardRecognitionRepository,
) : BaseConfirmViewModel(recognitionRepository) {

    lateinit var initData: IdRecognizedData<IdCard>

    fun bindInitData(initData: IdRecognizedData<IdCard>) {
        this.initData = initData
    }

    fun confirmResidentId(
        rrnFirstHalf: String,
        rrnSecondHalf: String,
        issueDate: String,
    ) {
        // The halves are joined with a hyphen, and every dot in the date becomes a hyphen, so
        // "2020.01.02" is sent as "2020-01-02".
        val request = IdCardVerification(
            requestId = initData.requestId,
            personalNumber = rrnFirstHalf + "-" + rrnSecondHalf,
            issueDate = issueDate.replace(".", "-"),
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
