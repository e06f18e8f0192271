package account.api

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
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
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build()

  override fun createApi(): AccountRegisterService {
    return retrofit.create(AccountRegisterService::class.java)
  }
}
