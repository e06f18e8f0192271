/*
 * Fetches member info as a Single from a caller-given URL.
 */
package api

import com.naver.android.techfinlib.retrofit.model.NaverMemberInfo
import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.Single

interface MemberInfoService {
    @GET
    fun getMemberInfo(@Url url: String): Single<NaverMemberInfo>
}
