/*
 * Sends click-tracking codes to the nClicks server. sendCode looks up the ns code from
 * TechfinNClicks and hands it to sendNClick, which builds the query map, adding a JSON device-info
 * block when one can be built, and fires the request on the io scheduler, where failures are only
 * logged.
 */
package com.naver.android.techfinlib.repository

import com.google.gson.Gson
import com.naver.android.techfinlib.TechfinNClicks
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.common.EnvironmentConfigHolder
import com.naver.android.techfinlib.retrofit.api.NClicksApi
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import logging.Logger

object NClicksRepository {
    private val TAG = NClicksRepository::class.java.simpleName
    val nClicksApi = NClicksApi().createApi()

    /**
     * Serializes the configured base URL inside the device info. Any exception is printed and
     * yields null, so the caller simply leaves out the g parameter.
     */
    fun buildClientInfoJson(): String? {
        return try {
            val g = NclickGParam(
                NclickDeviceInfo(
                    EnvironmentConfigHolder.value?.baseUrl)
            )
            Gson().toJson(g)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    /**
     * 네이버 tech 공통 로그 이다.
     * @param code nclick Code
     * @param serviceCode 사용중인 서비스명
     */
    fun sendCode(code: String, serviceCode: String? = null) {
        val nsCode = TechfinNClicks.getNsCode()
        sendNClick(nsCode, code, serviceCode)
    }

    fun sendNClick(nsCode: String, code: String, serviceCode: String? = null) {
        Logger.debug(TAG, "NClicks nsCode=$nsCode code=$code serviceCode=$serviceCode")

        val testUrl = ServerUrls.nclicksUrl
        // The a key carries the code and nsc the ns code; i is added only when a serviceCode is
        // given.
        val qs = HashMap<String, String>().apply {
            put("a", code)
            put("nsc", nsCode)
            put("m", "0")
            put("u", "about%3Ablank")
            if (serviceCode != null) put("i", serviceCode)
            buildClientInfoJson()?.let { put("g", it) }
        }
        // Nothing is returned to the caller and completion is ignored, so a send cannot be awaited
        // or retried from here.
        nClicksApi.getWithQuery(testUrl, qs)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = {
                Logger.error(TAG, "클릭코드에러", it)
            }, onComplete = {

            })
    }
}
