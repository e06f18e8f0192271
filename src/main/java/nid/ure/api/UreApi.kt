package nid.ure.api

import com.navercorp.nid.login.ure.data.remote.dto.VerificationRequestResult
import gv0.a_2
import gv0.i_2
import gv0.o_2
import gv0.t_2
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Callers must handle both a null result and an unsuccessful Response; the cookie may be null.
 */
interface UreApi {
    @o_2("nidweb/api/v1/ure/check")
    suspend fun checkUre(
        @i_2("Cookie") cookie: String?,
        @i_2("User-Agent") userAgent: String,
        @t_2("s") sessionKey: String,
        @t_2("l") level: String,
        @t_2("v") svc: String,
        @a_2 requestBody: RequestBody
    ): Response<VerificationRequestResult>?
}
