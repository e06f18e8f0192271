/*
 * Builds the account-registration service on the mobile web base URL with its own Retrofit
 * instance, converting bodies with Gson and adapting calls to RxJava 2 types.
 */
package account.api

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.naver.android.techfinlib.RetrofitApi
import com.naver.android.techfinlib.common.ServerUrls
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

class AccountRegisterRetrofitApi : RetrofitApi<AccountRegisterService>() {

  override fun getBaseUrl(): String {
    return ServerUrls.mobileWebUrl
  }

  /**
   * Gson accepts any type, so it converts every request and response body here.
   */
  override fun createRetrofit(): Retrofit = Retrofit.Builder()
      .baseUrl(getBaseUrl())
      .client(createOkHttpClient())
      .addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build()

  override fun createApi(): AccountRegisterService {
    return retrofit.create(AccountRegisterService::class.java)
  }
}
