/*
 * Declares three account endpoints whose paths are passed per call through @Url and resolved
 * against the Retrofit base URL; each returns an RxJava Observable of a list.
 */
package account.api

import com.naver.android.techfinlib.retrofit.model.AccountCheckRequestDTO
import com.naver.android.techfinlib.retrofit.model.AccountCheckResponseDTO
import com.naver.android.techfinlib.retrofit.model.AccountCompleteInfo
import com.naver.android.techfinlib.retrofit.model.AccountRegisterRequestDTO
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AccountRegisterService {

    @POST
    fun registerAccounts(
        @Url url: String,
        @Body params: List<AccountRegisterRequestDTO>
    ): Observable<List<AccountCompleteInfo>>

    @GET
    fun fetchCompleteInfo(
        @Url url: String,
        @Query("nvSignToken") nvSignToken: Int
    ): Observable<List<AccountCompleteInfo>>

    @POST
    fun checkAccounts(
        @Url url: String,
        @Body params: List<AccountCheckRequestDTO>
    ): Observable<List<AccountCheckResponseDTO>>
}
