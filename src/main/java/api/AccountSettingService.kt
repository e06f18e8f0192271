package api

import com.naver.android.techfinlib.retrofit.model.AccountSettingBody
import com.naver.android.techfinlib.retrofit.model.AccountSettingNickBody
import gv0.a_2
import gv0.h_2
import gv0.y_2
import okhttp3.d0_2
import ql0.i0_2

interface AccountSettingService {
    /**
     * The method and hasBody are given explicitly so PATCH carries a body.
     */
    @h_2(method = "PATCH", hasBody = true)
    fun updateAccountSetting(@y_2 url: String,
        @a_2 body: AccountSettingBody): i0_2<d0_2>

    /**
     * DELETE is declared with hasBody = true so AccountSettingBody can be sent.
     */
    @h_2(method = "DELETE", hasBody = true)
    fun deleteAccountSetting(@y_2 url: String,
        @a_2 body: AccountSettingBody): i0_2<d0_2>

    @h_2(method = "PATCH", hasBody = true)
    fun updateAccountNick(@y_2 url: String,
        @a_2 body: AccountSettingNickBody
    ): i0_2<d0_2>
}
