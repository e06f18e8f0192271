package api2

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 클라이언트 이름 전달 API.
 */
interface ClientNameApi {
    /**
     * 클라이언트 이름 전달.
     *
     * @param encodedClientName 클라이언트 이름.
     * @return 응답.
     */
    @GET("m")
    suspend fun sendClientName(@Query("u") encodedClientName: String): Response<Unit>
}
