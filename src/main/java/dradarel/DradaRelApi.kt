package dradarel

import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
interface DradaRelApi {

    suspend fun request(
        service: String,
        page: String,

        area: String? = null,
        code: String? = null,
        action: String? = null,
        element: String? = null,
    ): ResponseBody
}
