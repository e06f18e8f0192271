package dradarel

import okhttp3.ResponseBody

/**
 * Sends one click trace (service, page and the optional area, code, action and element).
 */
interface DradaRelRepository {
    suspend fun sendTrace(
        service: String,
        page: String,
        area: String?,
        code: String?,
        action: String?,
        element: String?
    ): ResponseBody?
}
