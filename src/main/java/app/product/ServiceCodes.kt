/*
 * Holds service code strings as compile-time constants. The first group carries a youth suffix,
 * and two of those, stock and payment, also have a plain code in the second group.
 */
package app.product

/**
 * 서비스 코드 상수
 */
object ServiceCodes {
    const val paypetYouthCode = "paypet-youth"
    const val mywalletYouthCode = "mywallet-youth"
    const val stockYouthCode = "stock-youth"
    const val remitYouthCode = "remit-youth"
    const val paymentYouthCode = "payment-youth"
    
    const val stockCode = "stock"
    const val paymentCode = "payment"
    const val myAssetCode = "myasset"
    const val realEstateCode = "realestate"
    const val benefitCode = "benefit"
}
