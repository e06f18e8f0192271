/*
 * Form-encoded POST that sends naverId as a field to a caller-given URL and returns pay member
 * info as a Single.
 */
package api

import com.naver.android.techfinlib.retrofit.model.PayMemberInfoRes
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import io.reactivex.Single

interface PayMemberService {

    @FormUrlEncoded
    @POST
    fun getPayMemberInfo(@Url url: String,
                             @Field("naverId") naverId: String): Single<PayMemberInfoRes>


}
