package api

import com.naver.android.techfinlib.certsign.model.CertValidation
import api.model.CertSignVerifyBody
import gv0.a_2
import gv0.o_2

interface CertVerifyService {
    /**
     * This suspends rather than returning a wrapper, and the result may be null.
     */
    @o_2("verify")
    suspend fun verify(@a_2 cert: CertSignVerifyBody): CertValidation?
}
