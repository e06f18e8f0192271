/*
 * Suspending POST to the relative path verify that returns the parsed validation result.
 */
package api

import com.naver.android.techfinlib.certsign.model.CertValidation
import api.model.CertSignVerifyBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CertVerifyService {
    @POST("verify")
    suspend fun verify(@Body cert: CertSignVerifyBody): CertValidation?
}
