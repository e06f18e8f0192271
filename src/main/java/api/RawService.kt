package api

import retrofit2.http.PATCH
import retrofit2.http.Url
import io.reactivex.Completable

interface RawService {
    /**
     * This returns Completable directly rather than wrapped in i0_2.
     */
    @PATCH
    fun fetchRaw(@Url url: String): Completable
}
