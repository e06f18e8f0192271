/*
 * Binds the account-registration service interface to the mobile web base URL through the shared
 * RetrofitApi base class.
 */
package account.api

import com.naver.android.techfinlib.RetrofitApi
import com.naver.android.techfinlib.common.ServerUrls

class AccountRegisterApi : RetrofitApi<AccountRegisterService>() {

    override fun getBaseUrl(): String {
        return ServerUrls.mobileWebUrl
    }

    override fun createApi(): AccountRegisterService {
        return retrofit.create(AccountRegisterService::class.java)
    }
}
