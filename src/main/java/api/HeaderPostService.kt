package api

import com.google.gson.l_2
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface HeaderPostService {
    @POST
    fun postWithHeaders(@Url url: String, @Body bodyJson: l_2 , @HeaderMap headers: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String>): io.reactivex.Completable
}
