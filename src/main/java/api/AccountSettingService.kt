/*
 * Retrofit calls that change or remove account settings at caller-given URLs. Each sends a JSON
 * body and returns the raw response body.
 */
package api

import com.naver.android.techfinlib.retrofit.model.AccountSettingBody
import com.naver.android.techfinlib.retrofit.model.AccountSettingNickBody
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Url
import okhttp3.ResponseBody
import io.reactivex.Single

interface AccountSettingService {
    @HTTP(method = "PATCH", hasBody = true)
    fun updateAccountSetting(@Url url: String,
        @Body body: AccountSettingBody): Single<ResponseBody>

    @HTTP(method = "DELETE", hasBody = true)
    fun deleteAccountSetting(@Url url: String,
        @Body body: AccountSettingBody): Single<ResponseBody>

    @HTTP(method = "PATCH", hasBody = true)
    fun updateAccountNick(@Url url: String,
        @Body body: AccountSettingNickBody
    ): Single<ResponseBody>
}
