package api

import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.Single

interface BooleanService {
    /**
     * RxJava emits no null, so a response without a body ends the Single with an error.
     */
    @GET
    fun checkStatus(@Url url: String): Single<Boolean>
}
