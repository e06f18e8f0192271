/*
 * Models the payment choices as a closed set: one point-payment object, a credit card with its
 * display and status fields, and an add-card placeholder. Each subclass hands the base class
 * either a fixed id or the card's cid, plus a payment method, so callers can read id and
 * paymentMethod alike from any option and can switch over every case. Card availability comes only
 * from serviceStatus.
 */
package com.pririnor.welritec.payments.mpm.domain.entity

import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentMethod

/**
 * Subclasses fix id and paymentMethod when they are built. Cards and the add-card placeholder both
 * use CARD, so paymentMethod alone can't tell them apart.
 */
sealed class PaymentOption(val id: String, val paymentMethod: MpmPaymentMethod) {
    
    object PointMethod : PaymentOption("NPayPointMethod", MpmPaymentMethod.POINT) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Any PointMethod reference equals any other, which matches the fixed hash below.
            return other is PointMethod
        }

        // Fixed hash so every instance compares and hashes alike
        override fun hashCode(): Int = -24126315

        override fun toString(): String = "NPayPointMethod"
    }

    /**
     * Every field has a default, so CreditCardMethod() is valid. Its id is then the empty cid, and
     * its QRCODE_UNSUPPORTED status makes it unavailable.
     */
    data class CreditCardMethod(
        val cid: String = "",
        val cardName: String = "",
        val dcbCardCorp: String = "",
        val cardCorp: String = "",
        val cardCompanyName: String = "",
        val cardCompanyNameAbbr: String = "",
        val cardBrandName: String = "",
        val cardImageUrl: String = "",
        val isDefaultCardImage: Boolean = false,
        val cardType: CardType = CardType.UNKNOWN,
        val lastCardNo: String = "",
        val binNo: String = "",
        val isOfflinePayable: Boolean = false,
        val hasBenefit: Boolean = false,
        val rewardRate: Float = 0f,
        val serviceStatus: NPayCreditCardServiceStatus = NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED
    ) : PaymentOption(cid, MpmPaymentMethod.CARD) {
        fun isAvailable(): Boolean {
            // True only for AVAILABLE or AVAILABLE_WITHOUT_INSTALLMENT.
            return serviceStatus == NPayCreditCardServiceStatus.AVAILABLE ||
                    serviceStatus == NPayCreditCardServiceStatus.AVAILABLE_WITHOUT_INSTALLMENT
        }
        fun isAvailableWithInstallment(): Boolean {
            // Stricter than isAvailable: AVAILABLE_WITHOUT_INSTALLMENT passes there but fails
            // here.
            return serviceStatus == NPayCreditCardServiceStatus.AVAILABLE
        }

        override fun toString(): String {
            // Replaces the generated data-class text with this label, listing the fields in
            // constructor order.
            return "NPayCreditCardMethod(cid=" + cid + ", cardName=" + cardName + ", dcbCardCorp=" + dcbCardCorp +
                    ", cardCorp=" + cardCorp + ", cardCompanyName=" + cardCompanyName +
                    ", cardCompanyNameAbbr=" + cardCompanyNameAbbr + ", cardBrandName=" + cardBrandName +
                    ", cardImageUrl=" + cardImageUrl + ", isDefaultCardImage=" + isDefaultCardImage +
                    ", cardType=" + cardType + ", lastCardNo=" + lastCardNo + ", binNo=" + binNo +
                    ", isOfflinePayable=" + isOfflinePayable + ", hasBenefit=" + hasBenefit +
                    ", rewardRate=" + rewardRate + ", serviceStatus=" + serviceStatus + ")"
        }
    }

    /**
     * Equality and hashing depend only on creditCardManageable, since the id is constant.
     */
    data class AddCardDummy(val creditCardManageable: Boolean) : PaymentOption("NPayAddCardDummy", MpmPaymentMethod.CARD) {
        override fun toString(): String {
            return "NPayAddCardDummy(creditCardManageable=" + creditCardManageable + ")"
        }
    }
}
