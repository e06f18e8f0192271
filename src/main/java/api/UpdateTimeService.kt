package api

import api.model.CommonCodeResponse
import gv0.f_2
import gv0.t_2
import gv0.y_2
import ql0.i0_2

interface UpdateTimeService {
    /**
     * updateTime is a plain String, and no format is checked here.
     */
    @f_2
    fun getUpdates(
        @y_2 url: String,
        @t_2(value = "updateTime") updateTime: String
    ): i0_2<CommonCodeResponse>
}
