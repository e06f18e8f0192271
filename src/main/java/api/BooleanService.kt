package api

import gv0.f_2
import gv0.y_2
import ql0.i0_2

interface BooleanService {
    /**
     * The type allows null, so callers must handle a missing Boolean.
     */
    @f_2
    fun checkStatus(@y_2 url: String): i0_2<Boolean?>
}
