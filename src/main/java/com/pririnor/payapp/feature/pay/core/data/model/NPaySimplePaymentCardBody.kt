/*
 * Holds one card's data as a kotlinx.serialization model in which every property has a default, so
 * JSON missing a key still decodes, with flag-like "Yn" fields falling back to "n", text to empty
 * strings, numbers to zero and valid to false. cardUnavailableMarked is never read from or written
 * to JSON, so every decoded instance starts with it false until a copy sets it.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Transient Kotlin-only flags are excluded from kotlinx.serialization.
 */
@Serializable
data class NPaySimplePaymentCardBody(
  val benefitCardYn: String = "n",
  val benefitFinish: String = "",
  val benefitInitiation: String = "",
  val billingCardCode: String = "",
  val binNo: String = "",
  val cardAlias: String = "",
  val cardBrand: String = "",
  val cardCategory: String = "",
  val cardCompanyId: String = "",
  val cardCompanyName: String = "",
  val cardImageUrl: String = "",
  val cardIssuerCode: String = "",
  val cardIssuerName: String = "",
  val cardName: String = "",
  val cardOwnerType: String = "",
  val cardProductCode: String = "",
  val cardProductName: String = "",
  val cardType: String = "",
  val cid: String = "",
  val closedYn: String = "n",
  val hyundaiMpointUseYn: String = "n",
  val maskedCardNumber: String = "",
  val naverId: String = "",
  val naverIdNo: String = "",
  val naverPayMemberNo: Int = 0,
  val offlineYn: String = "n",
  val recentUpdateDatetime: String = "",
  val recentUseDatetime: String = "",
  val registerDatetime: String = "",
  val rewardRate: Float = 0f,
  val valid: Boolean = false,
  val offlinePaymentStatusList: List<String> = emptyList(),
  @kotlinx.serialization.Transient
  val cardUnavailableMarked: Boolean = false,
) {
  /**
   * The type codes are compile-time constants, so callers can compare or match on them without an
   * instance of the card body.
   */
  companion object {
    const val TYPE_CREDIT: String = "crd"
    const val TYPE_CHECK: String = "chk"
    const val TYPE_PREPAID: String = "pre"
    const val TYPE_NFC_PREPAID: String = "nfc_pre"
  }
}
