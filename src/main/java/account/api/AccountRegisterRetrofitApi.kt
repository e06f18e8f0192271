package account.api

import av0.g_2
import com.naver.android.techfinlib.RetrofitApi
import com.naver.android.techfinlib.common.ServerUrls
import ev0.c_2
import retrofit2.Retrofit

class AccountRegisterRetrofitApi : RetrofitApi<AccountRegisterService>() {

  override fun getBaseUrl(): String {
    return ServerUrls.getMobileWebUrl()
  }

  /**
   * Replaces the inherited Retrofit construction to add this converter and call adapter; Retrofit
   * tries converter factories in the order added.
   */
  override fun createRetrofit(): Retrofit = Retrofit.Builder()
      .baseUrl(getBaseUrl())
      .client(createOkHttpClient())
      .addConverterFactory(c_2.f())
      .addCallAdapterFactory(g_2.d())
      .build()

  override fun createApi(): AccountRegisterService {
    return retrofit.create(AccountRegisterService::class.java)
  }
}
