/*
 * Turns a confident-ID response into callback output. It marks every returned service ID as
 * confident in the callback's map, saves that map through NidAccountManager, and hands the
 * response to the listener serialized as JSON.
 */
package com.navercorp.nid.login.network.repository

import callback.NidRequestCallback
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import com.google.gson.Gson
import retrofit2.Response

suspend fun nonBlockingResultCallback(response: Response<CheckConfidentIdDto>, callback: NidRequestCallback?) {
    // A response without a body returns at once, so the listener gets no onResult call.
    val result: CheckConfidentIdDto = response.body() ?: return
    if (callback != null) {
        val nidCheckConfidentIdCallback = callback as NaverNidConnection.NidCallbackHolder
        NidLog.d("NidCheckConfidentIdCallback", "called onResult()")
        NidLog.d("NidCheckConfidentIdCallback", "onResult() | result : $result")

        // retMsg is compared ignoring case, so "SUCCESS" also counts; IDs are added only in that
        // case.
        val isSuccess = "success".equals(result.retMsg, ignoreCase = true)
        val confidentServices = nidCheckConfidentIdCallback.confidentIds
        if (isSuccess) {
            val retData = result.retData
            if (retData != null) {
                for (serviceId in retData) {
                    // Entries not listed in retData stay as they were; for example, {a=y} with
                    // retData [b] becomes {a=y, b=y}.
                    confidentServices[serviceId] = "y"
                }
            }
        }
        // The map is saved even when retMsg is not success, so the earlier entries are written
        // back unchanged.
        NidAccountManager.setHasConfidentId(NidAppContext.ctx, confidentServices)

        val data = ResponseData().apply {
            mContent = Gson().toJson(result)
        }
        nidCheckConfidentIdCallback.listener.onResult(data)
    }
}
