/*
 * Carries one stock exchange's details, decoded from JSON by kotlinx.serialization: codes, time
 * zone, nation, trading times and names, with no logic of its own.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing JSON key decodes to null rather than failing; times
 * stay raw strings.
 */
@Serializable
data class StockExchangeTypeDto(
  @SerialName("code") val code: String? = null,
  @SerialName("zoneId") val zoneId: String? = null,
  @SerialName("nationType") val nationType: String? = null,
  @SerialName("delayTime") val delayTime: Int? = null,
  @SerialName("startTime") val startTime: String? = null,
  @SerialName("endTime") val endTime: String? = null,
  @SerialName("closePriceSendTime") val closePriceSendTime: String? = null,
  @SerialName("nameKor") val nameKor: String? = null,
  @SerialName("nameEng") val nameEng: String? = null,
  @SerialName("nationCode") val nationCode: String? = null,
  @SerialName("nationName") val nationName: String? = null,
  @SerialName("name") val name: String? = null,
)
