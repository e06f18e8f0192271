package api

import com.naver.android.techfinlib.retrofit.model.AccountInfoResponse
import gv0.f_2
import gv0.o_2
import gv0.t_2
import gv0.y_2
import java.util.ArrayList
import okhttp3.d0_2
import ql0.i0_2

interface AccountInfoService {
    /**
     * payAccId is a Long bound under the exact name "payAccId".
     */
    @o_2
    fun getPayAccount(@y_2 url: String, @t_2(value = "payAccId") payAccId : Long): i0_2<d0_2>

    @f_2
    fun getAccountList(@y_2 serverUrl: String): i0_2<ArrayList<AccountInfoResponse>>
}
