/*
 * Member lookup reply; apiSuccess and resultCode are non-null, while the message, name and
 * birthday may be null.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

data class PayMemberInfoRes(
    val apiSuccess: Boolean,
    val resultCode: String,
    val exceptionMessage: String?,
    val memberName: String?,
    val memberBirthDay: String?
): Serializable
