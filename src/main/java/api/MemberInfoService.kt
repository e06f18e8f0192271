package api

import com.naver.android.techfinlib.retrofit.model.NaverMemberInfo
import gv0.f_2
import gv0.y_2
import ql0.i0_2

interface MemberInfoService {
    /**
     * The annotation has no path, so each call passes its own url.
     */
    @f_2
    fun getMemberInfo(@y_2 url: String): i0_2<NaverMemberInfo>
}
