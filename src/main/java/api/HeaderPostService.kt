package api

import com.google.gson.l_2
import gv0.a_2
import gv0.j_2
import gv0.o_2
import gv0.y_2

interface HeaderPostService {
    @o_2
    fun postWithHeaders(@y_2 url: String, @a_2 bodyJson: l_2 , @j_2 headers: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String>): ql0.a_2
}
