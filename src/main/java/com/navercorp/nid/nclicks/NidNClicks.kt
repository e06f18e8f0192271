package com.navercorp.nid.nclicks

import androidx.annotation.Keep
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.utils.NidUserAgent
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Sends click statistics of the login screens: one GET per event to the click collector, with
 * the event code (a), the service (nsc), no position (m=0) and no page (u). Fire and forget.
 */
@Keep
object NidNClicks {
    private const val TAG = "NidNClicks"

    /** Collector of the click statistics. */
    const val NCLICKS_URL = "http://cc.naver.com/cc"

    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun send(code: String) {
        val url = NCLICKS_URL.toHttpUrl().newBuilder()
            .addQueryParameter("a", code)
            .addQueryParameter("nsc", "nid.${LoginDefine.SVC}")
            .addQueryParameter("m", "0")
            .addQueryParameter("u", "about:blank")
            .build()
        val request = runCatching {
            Request.Builder().url(url).header("User-Agent", NidUserAgent.create()).build()
        }.getOrElse { Request.Builder().url(url).build() }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                NidLog.d(TAG, "send($code) failed : ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }
}
