/*
 * Member lookup request; only naverId is required, the member numbers default null and
 * includeLeave false.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

data class PayMemberInfoReq(
    val memberIdNo: String? = null,
    val naverPayMemberNo:String? =null,
    val naverId:String,
    val includeLeave: Boolean = false
): Serializable
