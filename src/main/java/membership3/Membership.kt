/*
 * Immutable membership record holding partner codes, optional barcode fields, ordering numbers,
 * point and grade data, two Long timestamps and a status.
 */
package membership3

import com.pririnor.payapp.feature.membership.core.data.model.MembershipStatus

data class Membership(
    val partnerId: String,
    val partnerCode: String,
    val partnerTypeCode: String,
    val barcodeNo: String?,
    val barcodeType: String?,
    val barcodeFormat: String?,
    val registeredDate: Long,
    val userOrder: Int,
    val promotionOrder: Int,
    val point: String?,
    val cardGrade: String?,
    val cardGradeName: String?,
    val membershipSeq: Long?,
    val refreshDate: Long,
    val membershipStatus: MembershipStatus
)
