package api

import com.naver.android.techfinlib.retrofit.model.PayMemberInfoRes
import gv0.c_2
import gv0.e_2
import gv0.o_2
import gv0.y_2
import ql0.i0_2

interface PayMemberService {

    /**
     * Both annotations are stacked, and naverId is bound under exactly that name.
     */
    @e_2
    @o_2
    fun getPayMemberInfo(@y_2 url: String,
                             @c_2("naverId") naverId: String): i0_2<PayMemberInfoRes>


}
