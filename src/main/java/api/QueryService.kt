package api

import gv0.f_2
import gv0.u_2
import gv0.y_2
import java.util.HashMap
import ql0.a_2

interface QueryService {
    /**
     * Keys and values must be non-null Strings, and a HashMap is required.
     */
    @f_2
    fun getWithQuery(@y_2 url: String, @u_2 queryMap: HashMap<String, String>): a_2
}
