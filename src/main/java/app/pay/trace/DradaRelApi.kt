package app.pay.trace

import gv0.f_2
import gv0.k_2
import gv0.t_2
import okhttp3.d0_2

interface DradaRelApi {
    @f_2("trace/app")
    @k_2("referer: client://wallet.example")
    suspend fun sendTrace(
        @t_2("service") service: String,
        @t_2("page") page: String,
        @t_2("area") area: String?,
        @t_2("code") code: String?,
        @t_2("action") action: String?,
        @t_2("element") element: String?
    ): d0_2?
}
