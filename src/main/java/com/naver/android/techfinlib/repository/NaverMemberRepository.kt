/*
 * Fetches member information from the member URL through MemberInfoService as an RxJava Single.
 */
package com.naver.android.techfinlib.repository

import network.NetworkCheck
import api.MemberInfoService
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.retrofit.api.MemberApi
import com.naver.android.techfinlib.retrofit.model.NaverMemberInfo
import io.reactivex.Single

class NaverMemberRepository {
    private val naverMemberApi: MemberInfoService = MemberApi().createApi()

    /**
     * The NetworkCheck.isOff transformer is composed onto the request before subscribers see it.
     */
    fun fetchMemberInfo(): Single<NaverMemberInfo> = naverMemberApi.getMemberInfo(ServerUrls.naverMemberUrl)
            .compose(NetworkCheck.isOff())
}
