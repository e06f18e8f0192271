package app.http

import com.naver.android.techfinlib.common.SettingsHolder
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import logging.Logger

/**
 * 네트워크 응답 처리를 위한 Interceptor 제공
 */
object InterceptorProvider {
    
    private const val TAG = "HttpLoggingInterceptor"
    
    /**
     * 현재 설정에 따라 적절한 Interceptor 반환
     */
    fun getInterceptor(): Interceptor {
        // A missing provider or a disabled switch both lead to the pass-through
        // interceptor.
        val flag = SettingsHolder.provider?.takeIf { 
            it.isEnabled
        }
        if (flag != null) return createLoggingInterceptor()
        return passThroughInterceptor
    }
 
    /**
     * 로깅 Interceptor 생성
     */
    private fun createLoggingInterceptor(): Interceptor {
        Logger.log(TAG,  "log")
        // BODY level logs full request and response bodies. Only the two cookie headers are
        // redacted.
        return HttpLoggingInterceptor().apply {
            // 쿠키 값은 로그에 남기지 않음
            redactHeader("Cookie")
            redactHeader("Set-Cookie")
        }.setLevel(HttpLoggingInterceptor.Level.BODY)
    }
    
    /**
     * 아무 처리도 하지 않는 기본 Interceptor
     */
    private val passThroughInterceptor = object : Interceptor {
        // This forwards the request unchanged, so getInterceptor always returns something the
        // caller can install.
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request())
        }
    }
}
