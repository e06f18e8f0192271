/*
 * Fetches the notice list from a fixed relative path, with each filter passed as a string query
 * parameter.
 */
package api

import com.naver.android.techfinlib.retrofit.model.NoticeResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface NoticeService {
    /**
     * This path is resolved against the Retrofit base URL.
     */
    @GET("notice/list.nhn")
    fun getNoticeList(
        @Query(value = "app") service: String,
        @Query(value = "os") os: String,
        @Query(value = "archive") archive: String,
        @Query(value = "includeBody") includeBody: String,
        @Query(value = "ver") ver: String
    ): Single<NoticeResponse>
}
