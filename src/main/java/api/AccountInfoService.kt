/*
 * Retrofit calls for pay accounts: a POST with an account ID query, and a GET that lists accounts.
 */
package api

import com.naver.android.techfinlib.retrofit.model.AccountInfoResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.ArrayList
import okhttp3.ResponseBody
import io.reactivex.Single

interface AccountInfoService {
    /**
     * Returns the raw response body, so the caller does the parsing.
     */
    @POST
    fun getPayAccount(@Url url: String, @Query(value = "payAccId") payAccId : Long): Single<ResponseBody>

    @GET
    fun getAccountList(@Url serverUrl: String): Single<ArrayList<AccountInfoResponse>>
}
