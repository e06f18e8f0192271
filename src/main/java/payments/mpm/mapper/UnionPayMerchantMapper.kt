/*
 * Maps a UnionPay merchant lookup into MpmOrderForm. The form is marked as an entry-code QR from
 * the UnionPay partner, with a UnionPay QR provider whose execution type is UNKNOWN. Product,
 * country and sub-merchant are left empty and no points accrue.
 */
package payments.mpm.mapper

import app.mpm.alipay.MpmDiscountInfo
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PaymentResult
import app.mpm.alipay.PaymentType
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmMerchantResult
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType
import com.pririnor.welritec.payments.mpm.overseas.OverseasMpmQrProvider
import com.pririnor.welritec.payments.ruleset.common.WelriTecPaymentsQRCodeExecutionType

/**
 * A UnionPay merchant looked up from its QR payload, as an entry-code order form: the user enters
 * the amount, so the form carries the merchant and the payment id the payment continues with.
 */
internal object UnionPayMerchantMapper : OneWayMapper<UnionPayMpmMerchantResult, MpmOrderForm> {
    /**
     * reserveId carries UnionPay's payment id, so the form holds that id in its reserve id. Unlike
     * the overseas reservation form, this form sets mpmPartnerType and the two QR fields, passes
     * no formattedKrwAmountInfo, and takes expectedCounterAmount directly from krwAmount.
     */
    override fun map(from: UnionPayMpmMerchantResult): MpmOrderForm = MpmOrderForm(
        state = PaymentResult.Finished,
        reserveId = from.result.paymentId,
        merchantNo = 0L,
        merchantName = from.result.merchantName,
        subMerchantId = "",
        subMerchantName = "",
        displayMerchantName = from.result.merchantName,
        productName = "",
        amount = from.result.amount,
        merchantCountryCode = "",
        pointAccumulateRate = 0.0,
        pointAccumulateAmount = 0L,
        payEntryType = PayEntryType.UNKNOWN,
        paymentOption = PaymentType.OneTimePayment,
        parentAgreementUrl = from.parentAgreementUrl,
        expectedCounterAmount = from.result.krwAmount,
        mpmPartnerType = MpmPartnerType.UNIONPAY,
        currency = from.result.currencyCode,
        discountInfo = if (from.result.discountAmount == 0.0) {
            // A discount of exactly 0.0 gives the shared ZERO value.
            MpmDiscountInfo.ZERO
        } else {
            // Any other amount, including a negative one, becomes a discount in the merchant's
            // currency code.
            MpmDiscountInfo(from.result.discountAmount, from.result.currencyCode)
        },
        mpmQrCodeType = MpmQrCodeType.ENTRY_CODE,
        mpmQrProviderType = OverseasMpmQrProvider.UnionPay(qrCodeType = WelriTecPaymentsQRCodeExecutionType.UNKNOWN),
        formattedAmountInfo = from.result.amountDisplayInfo.toDomainEntity(),
        formattedDiscountAmountInfo = from.result.discountAmountDisplayInfo.toDomainEntity(),
    )
}
