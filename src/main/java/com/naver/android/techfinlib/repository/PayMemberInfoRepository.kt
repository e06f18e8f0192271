/*
 * Requests pay member information for one naver id and returns the service's Single as is.
 */
package com.naver.android.techfinlib.repository

import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.retrofit.api.PayMemberApi
import com.naver.android.techfinlib.retrofit.model.PayMemberInfoReq
import com.naver.android.techfinlib.retrofit.model.PayMemberInfoRes
import javax.inject.Inject
import api.PayMemberService
import io.reactivex.Single

/**
 * The constructor is marked for injection, but the service is built here by PayMemberApi.createApi
 * rather than injected.
 */
class PayMemberInfoRepository @Inject constructor() {
    private val payMemberApi: PayMemberService = PayMemberApi.createApi()

    /**
     * Only req.naverId is sent; no other field of the request is read.
     */
    fun fetchPayMemberInfo(req: PayMemberInfoReq): Single<PayMemberInfoRes> =
            payMemberApi.getPayMemberInfo(ServerUrls.memberPersonalInfoUrl, req.naverId)
}
