package api

import com.naver.android.techfinlib.retrofit.model.NoticeResponse
import gv0.f_2
import gv0.t_2
import ql0.i0_2

interface NoticeService {
    /**
     * The path is fixed. All five parameters are Strings, so flags like includeBody go as text.
     */
    @f_2("notice/list.nhn")
    fun getNoticeList(
        @t_2(value = "app") service: String,
        @t_2(value = "os") os: String,
        @t_2(value = "archive") archive: String,
        @t_2(value = "includeBody") includeBody: String,
        @t_2(value = "ver") ver: String
    ): i0_2<NoticeResponse>
}
