package app.pay.trace

import okhttp3.d0_2

interface DradaRelRemoteDataSource {
    suspend fun sendTrace(
        service: String,
        page: String,
        area: String?,
        code: String?,
        action: String?,
        element: String?
    ): d0_2?
}
