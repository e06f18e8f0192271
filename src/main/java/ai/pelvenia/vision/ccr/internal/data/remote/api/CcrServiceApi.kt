/*
 * Sends one image for recognition: the bytes go up as a multipart form file, and NetworkTask
 * parses the JSON reply into CcrApiResult. Success, HTTP error replies and thrown exceptions all
 * come back wrapped in an ApiTask.
 */
package ai.pelvenia.vision.ccr.internal.data.remote.api

import ai.pelvenia.vision.ccr.internal.data.model.CcrApiResult
import ai.pelvenia.vision.ccr.internal.data.remote.client.NetworkClient
import ai.pelvenia.vision.ccr.internal.network.ApiTask
import ai.pelvenia.vision.ccr.internal.network.NetworkTask

import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

/**
 * CCR API
 */

internal class CcrServiceApi(
    private val networkClient: NetworkClient,
    private val gson: Gson,
    serverPath: String,
) {
    /**
     * Trailing slashes are dropped so that appending the path gives a single slash, e.g. "/api/"
     * becomes "/api" and then "/api/v1/recognition".
     */
    private val hostUrl = serverPath.trimEnd('/')

    private val contentType = "application/json; charset=UTF-8".toMediaTypeOrNull()

    /**
     * CCR 인식
     * API : /v1/recognition
     * @param content
     * @return ApiTask<CcrApiResult>
     */
    fun recognition(content: ByteArray): ApiTask<CcrApiResult> {
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("image", "image.enc", RequestBody.create(contentType, content))
            .build()

        val request: Request = Request.Builder()
            .url("$hostUrl/v1/recognition")
            .addHeader("Content-Type", "multipart/form-data")
            .addHeader("Cache-Control", "no-cache")
            .post(requestBody)
            .build()


        // The call blocks the calling thread; a non-2xx reply becomes ErrorBody, and a Gson parse
        // exception becomes Fail.
        return NetworkTask(networkClient.client).request(request) { response ->
            gson.fromJson(response, CcrApiResult::class.java)
        }
    }
}
