/*
 * Supplies BooleanService against the mobile host and adds deleteAccount, which fires one request
 * to a per-user URL.
 */
package com.naver.android.techfinlib.retrofit.api

import api.BooleanService
import com.naver.android.techfinlib.RetrofitApi
import com.naver.android.techfinlib.common.AccountHolder
import io.reactivex.rxkotlin.subscribeBy

class TestApi : RetrofitApi<BooleanService>() {
    override fun getBaseUrl(): String {
        return "https://mobile.example/"
    }

    override fun createApi(): BooleanService {
        return retrofit.create(BooleanService::class.java)
    }

    /**
     * The %s slot receives the user name taken from AccountHolder.provider.
     */
    val deleteAccountUrlFormat: String = "https://finance-dev.example/bank/deleteAccount/%s"
    /**
     * Builds a new service proxy on every call; the request runs on the IO scheduler, the result
     * arrives on the main thread, errors are printed, success is ignored, and no Disposable is
     * kept.
     */
    fun deleteAccount() {
        createApi().checkStatus(String.format(deleteAccountUrlFormat, AccountHolder.provider?.userName))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy({ it.printStackTrace() }) { }
    }
}
