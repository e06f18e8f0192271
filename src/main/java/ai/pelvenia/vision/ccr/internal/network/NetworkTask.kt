package ai.pelvenia.vision.ccr.internal.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class NetworkTask(private val client: OkHttpClient) {

    /**
     * 서버 로직에 의한 API 에러 처리
     * @param response
     * @return ApiTask<T>
     */
    private fun <T : Any?> parseError(response: Response): ApiTask<T> {
        // The body can be read only once, and a missing body becomes an empty string.
        val errorBody: String = response.body?.string() ?: ""
        return ApiTask.ErrorBody(
            response.code,
            response.message,
            errorBody
        )
    }

    /**
     * OkHttp Request 를 호출하고 수행 결과를 처리
     * @param request
     * @param converter : 변환 함수
     * @return ApiTask<T>
     */
    fun <T : Any> request(request: Request, converter: (String) -> T): ApiTask<T> {
        return try {
            val response: Response = FirebasePerfOkHttpClient.execute(
                client.newCall(request)
            )
            // Non-2xx responses become ErrorBody, not Fail.
            if (!response.isSuccessful) {
                parseError(response)
            } else {
                val body = response.body?.string()
                // A null body on success throws IllegalStateException, which is caught below and
                // becomes Fail.
                check(body != null) { "Empty Body" }

                ApiTask.Success(converter(body))
            }

        } catch (e: Exception) {
            // Converter and network exceptions end up here, but Errors are not caught.
            ApiTask.Fail(e)
        }
    }
}
