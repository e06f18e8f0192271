package app.payment.model

import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail

/**
 * NPayCard 목록과 서명 이미지를 포함한 결과 모델.
 *
 * @property cardList NPay 카드 목록
 * @property signatureImage 서명 이미지
 * @property isCardPayAgreement 카드 결제 동의 여부
 * @property isReceived 수신 여부
 */
data class NPayCardList(
    val isReceived: Boolean,
    val signatureImage: String,
    val cardList: List<NPayCardDetail>,
    val isCardPayAgreement: Boolean
) {
    companion object {
        /**
         * Single shared value meaning nothing received: no signature, no cards, no agreement. Data
         * class equality lets callers compare against it.
         */
        val EMPTY =
            NPayCardList(
                isReceived = false,
                signatureImage = "",
                cardList = emptyList(),
                isCardPayAgreement = false
            )
    }
}
