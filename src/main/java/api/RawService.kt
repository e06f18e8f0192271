package api

import gv0.n
import gv0.y_2
import ql0.a_2

interface RawService {
    /**
     * This returns a_2 directly rather than wrapped in i0_2.
     */
    @n
    fun fetchRaw(@y_2 url: String): a_2
}
