/*
 * Adds shared headers to each outgoing OkHttp request before proceeding: a JSON content type, an
 * optional referer, a cookie joined from account, environment and profile holders, and a user
 * agent from the policy client id. A null holder just drops its piece.
 */
package app.http

import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.common.PolicyHolder
import com.naver.android.techfinlib.common.EnvironmentConfigHolder
import com.naver.android.techfinlib.common.ProfileHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP 헤더 설정을 담당하는 Interceptor
 * 공통 헤더(Content-type, Referer, Cookie, User-Agent)를 설정합니다.
 */
class HeaderInterceptor(private val referer: String = "") : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder().addHeader("Content-type", "application/json")

        if (referer.isNotEmpty()) newRequest.addHeader("referer", referer)

        // 기본 쿠키 설정
        val cookie = AccountHolder.provider?.userId?.let {
            "$it;"
        }.orEmpty().plus(EnvironmentConfigHolder.value?.privacyUrl?.let { "$it;" }.orEmpty()) + getNnbCookie().orEmpty()

        // With no user id, privacy URL or NNB value the cookie string is empty, so no Cookie
        // header is added.
        if (cookie.isNotEmpty()) newRequest.addHeader("Cookie", cookie)

        PolicyHolder.provider?.clientId?.let {
            newRequest.addHeader("User-Agent", it)
        }
        return chain.proceed(newRequest.build())
    }

    private fun getNnbCookie(): String? {
        return ProfileHolder.provider?.let {
            // Removes "NNB=" from the display name, then rejects blank or "UNK" values; "NNB=abc"
            // yields "NNB=abc", while "UNK" yields null.
            it.displayName?.let { name -> if (name.startsWith("NNB=")) name.replace("NNB=", "") else name }
                ?.takeIf { nnb -> nnb.isNotBlank() && nnb != "UNK" }?.let { nnb ->
                    "NNB=$nnb"
                }
        }
    }

    companion object {
        const val CLIENT_URL = "client://app.example"
    }
}
