package api

import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.Single

interface BooleanService {
    /**
     * The type allows null, so callers must handle a missing Boolean.
     */
    @GET
    fun checkStatus(@Url url: String): Single<Boolean?>
}
