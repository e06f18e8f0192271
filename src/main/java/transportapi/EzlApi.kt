package transportapi

import com.pririnor.welritec.payments.transport.data.model.GetEzlTermsInfoResponse
import retrofit2.http.GET
import retrofit2.http.Url

/** The transit-card company's own server, reached by full URLs the SDK hands out. */
interface EzlApi {
    @GET
    suspend fun getTermsInfo(@Url url: String): GetEzlTermsInfoResponse
}
