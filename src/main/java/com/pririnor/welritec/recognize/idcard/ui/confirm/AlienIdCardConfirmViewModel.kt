/*
 * Turns the alien ID card fields the user confirmed into an AlienIdCardVerification and passes it,
 * with the session data stored by initialize, to the inherited launchVerifying. initialize has to
 * run before submit, because initData is lateinit and reading it unset throws.
 */
package com.pririnor.welritec.recognize.idcard.ui.confirm

import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.AlienIdCard
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.AlienIdCardVerification
import com.pririnor.welritec.recognize.idcard.ui.IdRecognizedData
import javax.inject.Inject
import repository.IdCardRecognitionRepository

class AlienIdCardConfirmViewModel @Inject constructor(
    recognitionRepository: IdCardRecognitionRepository
) : BaseConfirmViewModel(recognitionRepository) {

    lateinit var initData: IdRecognizedData<AlienIdCard>

    fun initialize(initData: IdRecognizedData<AlienIdCard>) {
        this.initData = initData
    }

    fun submit(
        rrnFirstHalf: String,
        rrnSecondHalf: String,
        issueDate: String,
        serialPart1: String,
        serialPart2: String,
        serialPart3: String,
        serialPart4: String
    ) {
        // Joining with dashes and then stripping every dash leaves the plain concatenation, so
        // "12", "34", "56", "78" give "12345678". A dash typed inside any part is dropped as well.
        val serialNum = "$serialPart1-$serialPart2-$serialPart3-$serialPart4"

        val verification = AlienIdCardVerification(
            initData.requestId,
            "$rrnFirstHalf-$rrnSecondHalf",
            issueDate.replace(".", "-"),
            serialNum.replace("-", "")
        )

        launchVerifying(
            initData.useCase,
            initData.sessionName,
            initData.sessionToken,
            verification,
            initData.idImageMeta,
            initData.idImage,
        )
    }
}
