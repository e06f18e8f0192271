package api

import com.naver.android.techfinlib.retrofit.model.AccountAddPayInfo
import gv0.a_2
import gv0.o_2
import gv0.y_2

interface AccountAddPayService {
    /**
     * The annotation has no path, so each call passes its own url.
     */
    @o_2
    fun addPayInfo(@y_2 url: String, @a_2 body: AccountAddPayInfo): ql0.a_2
}
