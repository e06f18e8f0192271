/*
 * Declares a Retrofit POST that sends pay details as the body to a caller-given URL.
 */
package api

import com.naver.android.techfinlib.retrofit.model.AccountAddPayInfo
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AccountAddPayService {
    @POST
    fun addPayInfo(@Url url: String, @Body body: AccountAddPayInfo): io.reactivex.Completable
}
