/*
 * Supplies CommonCode objects either from a JSON asset bundled with the app or from the server
 * through CommonCodeApi. Both paths parse with Gson. The fetch path records the request time in
 * TechFinPreferenceManager and turns a response without data into an error on the returned Single.
 */
package com.naver.android.techfinlib.repository

import com.google.gson.Gson
import com.naver.android.techfinlib.common.ContextProviderHolder
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.retrofit.api.CommonCodeApi
import com.naver.android.techfinlib.retrofit.model.CommonCode
import com.naver.android.techfinlib.utils.TechFinPreferenceManager
import api.model.CommonCodeResponse
import logging.Logger
import io.reactivex.Single
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader

class CommonCodeRepository {
    private val tag = CommonCodeRepository::class.java.simpleName

    private val commonCodeService = CommonCodeApi.createApi()

    companion object {
        const val DEFAULT_COMMONCD_JSON = "default_common_code.json"

        // Returns null when result or its data is null; otherwise data is parsed with a TypeToken
        // for CommonCode.
        fun parseCommonCode(it: CommonCodeResponse) = it.result?.data
                ?.let { Gson().fromJson<CommonCode>(it, object : TypeToken<CommonCode>() {}.type) }

    }

    @Throws(IOException::class)
    fun loadDefaultCommonCode(): CommonCode? {
        val appContext = ContextProviderHolder.value?.context
        // Needs ContextProviderHolder to hold a context, or the !! throws before the asset is
        // opened.
        val json = appContext!!.assets.open(DEFAULT_COMMONCD_JSON)
        val gson = Gson()
        // use closes the reader, and with it the asset stream, even when Gson throws.
        return InputStreamReader(json).use { gson.fromJson(it, CommonCode::class.java) }
    }


    fun fetchCommonCode(dt: String): Single<CommonCode> {
        // The timestamp is written when the Single is built, not on subscription, so it is stored
        // even if nothing subscribes.
        TechFinPreferenceManager.putLong("commonCodeApiReqTimeStamp", System.currentTimeMillis())
        Logger.log(tag, "commonCodeReqTime=" + TechFinPreferenceManager.getLong("commonCodeApiReqTimeStamp"))

        return commonCodeService.getUpdates(ServerUrls.commonCodeUrl, dt)
                .map { parseCommonCode(it) ?: throw IllegalStateException("Common code response has no data.") }
    }
}
