/*
 * Holds one serializable record of content text, menu and paging fields; every property has a
 * default, so keys absent from decoded input become zero or empty strings instead of failing.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

/**
 * Because each property is defaulted, decoding accepts partial objects.
 */
@Serializable
data class GetEzlAgreeData(
    val rowNum: Int = 0,

    val pageNum: Int = 0,

    val totalPageCount: Int = 0,

    val totalRowCount: Int = 0,

    val marketSeq: Int = 0,

    val menuSeq: Int = 0,

    val contentTitle: String = "",

    val contentText: String = "",

    val contentType: Int = 0,

    val modifyDate: String = "",

    val linkUrl: String = "",

    val contentEtc1: String = "",

    val menuName: String = "",

    val serverNowLocal: String = "",

    val contentSeq: String = "",

    val chkYn: String = "",

    val cdClsTypVl: String = "",

    val cdSrtOdrno: Int = 0,

    val contentVer: String = "",
)
