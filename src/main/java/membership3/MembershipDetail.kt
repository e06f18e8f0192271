/*
 * Holds one partner membership's details: its identity, benefits, optional store list, point
 * balance and history, expiry flag and a website contact. The companion has two preset instances,
 * a blank one and one filled with NPAY values.
 */
package membership3

import com.pririnor.payapp.common.extension.parseDigitsOrDefault

data class MembershipDetail(
    val partnerId: String,
    val partnerName: String,
    val partnerCode: String,
    val partnerTypeCode: String,
    val membershipSeq: Long,
    val benefitMap: MembershipBenefit,
    val storeList: List<MembershipStore>?,
    val point: String?,
    val isPointDisplayed: Boolean,
    val pointHist: List<MembershipPointHistory>,
    val totalAccuPoint: String?,
    val displayExpiry: Boolean, // 유효기간 표시 여부
    val cpPartnerCode: String?,
    val websiteContact: String
) {
  companion object {
    /**
     * Uses blank strings, nulls and empty lists throughout, with membershipSeq -1 because there is
     * no real sequence.
     */
    val EMPTY = MembershipDetail(
      partnerId = "",
      partnerName = "",
      partnerCode = "",
      partnerTypeCode = "",
      membershipSeq = -1L,
      benefitMap = MembershipBenefit.EMPTY,
      storeList = null,
      point = null,
      isPointDisplayed = false,
      pointHist = emptyList(),
      totalAccuPoint = null,
      displayExpiry = false, // 유효기간 표시 여부
      cpPartnerCode = null,
      websiteContact = ""
    )

    /**
     * Unlike EMPTY, it sets every partner identifier to NPAY and uses the default benefit set and
     * a contact URL. It also keeps membershipSeq at -1.
     */
    val DEFAULT = MembershipDetail(
      partnerId = "NPAY",
      partnerName = "NPAY",
      partnerCode = "NPAY",
      partnerTypeCode = "NPAY",
      membershipSeq = -1L,
      benefitMap = MembershipBenefit.DEFAULT,
      storeList = null,
      point = null,
      isPointDisplayed = false,
      pointHist = emptyList(),
      totalAccuPoint = null,
      displayExpiry = false,
      cpPartnerCode = null,
      websiteContact = "https://www.portal.example"
    )
  }

  /**
   * Set once, when the object is built, and left out of equals. True only when cpPartnerCode is
   * non-null and point, parsed by parseDigitsOrDefault, is above zero.
   */
  val hasCpPoint = cpPartnerCode != null && point.parseDigitsOrDefault() > 0
}
