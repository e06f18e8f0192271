/*
 * Describes one purse usage record as a kotlinx.serialization model, covering the transaction, its
 * event, prepaid and postpaid balances, its GPS position and paired boarding and alighting
 * details. Every property is a String that defaults to empty, so a missing key decodes to ""
 * instead of failing. Amounts, timestamps and coordinates stay as text, so any arithmetic or date
 * handling has to parse them first.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetEzlHceUseListPurseInfo(
    @SerialName("ntEp") val cardTransactionNo: String = "",
    @SerialName("trYn") val transportYn: String = "",
    @SerialName("trt") val transactionTypeCode: String = "",
    @SerialName("trDvCd") val transactionSiteCode: String = "",
    @SerialName("mobTrDtlClsCd") val mobileTransactionSiteDetailCode: String = "",
    @SerialName("pdpmCd") val postPaidPaymentYn: String = "",
    @SerialName("trDtti") val transactionDateTime: String = "",
    @SerialName("trAmt") val transactionAmount: String = "",
    @SerialName("balEvt") val eventBalanceAmount: String = "",
    @SerialName("balPre") val prepaidBalanceAmount: String = "",
    @SerialName("balPost") val postpaidBalanceAmount: String = "",
    @SerialName("gpsLogi") val gpsLongitude: String = "",
    @SerialName("gpsLati") val gpsLatitude: String = "",
    @SerialName("gonfcDvCd") val rideOrAlightTypeCode: String = "",
    @SerialName("gonfcNm") val rideOrAlightTitle: String = "",
    @SerialName("trfMeanCd") val trafficMeanCode: String = "",
    @SerialName("trfMeanNm") val trafficMeanName: String = "",
    @SerialName("goncCrdTrSeq") val rideTransactionSerialNo: String = "",
    @SerialName("goncSttnId") val rideTransactionStationId: String = "",
    @SerialName("goncSttnNm") val rideTransactionStationName: String = "",
    @SerialName("goncAmt") val rideTransactionAmount: String = "",
    @SerialName("goncDtti") val rideTransactionDateTime: String = "",
    @SerialName("gofcCrdTrSeq") val alightTransactionSerialNo: String = "",
    @SerialName("gofcSttnId") val alightTransactionStationId: String = "",
    @SerialName("gofcSttnNm") val alightTransactionStationName: String = "",
    @SerialName("gofcAmt") val alightTransactionAmount: String = "",
    @SerialName("gofcDtti") val alightTransactionDateTime: String = "",
    @SerialName("trUseplNm") val transactionPlaceName: String = "",
)
