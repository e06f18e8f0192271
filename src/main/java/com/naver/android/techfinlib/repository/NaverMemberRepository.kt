package com.naver.android.techfinlib.repository

import network.NetworkCheck
import api.MemberInfoService
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.retrofit.api.NaverMemberApi
import com.naver.android.techfinlib.retrofit.model.NaverMemberInfo
import io.reactivex.Single

class NaverMemberRepository {
    private val naverMemberApi: MemberInfoService = NaverMemberApi().createApi()

    /**
     * The member URL is resolved on each call, and the request goes through the
     * NetworkCheck.isOff() transformer.
     */
    fun fetchMemberInfo(): Single<NaverMemberInfo> = naverMemberApi.getNaverMemberInfo(ServerUrls.getNaverMemberUrl())
            .compose(NetworkCheck.isOff())
}
