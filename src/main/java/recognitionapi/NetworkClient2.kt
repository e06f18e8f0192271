package recognitionapi

import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdConfigResponse
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.RecognitionResponse
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.VerificationResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The ID recognition server: the image settings of a use case, and the recognition and
 * verification of an encrypted ID image (a plain param part, the encrypted param and the
 * encrypted image).
 */
internal interface NetworkClient2 {
    @GET("id/config")
    suspend fun getConfig(@Query("useCase") useCase: String): IdConfigResponse

    @Multipart
    @POST("id/recognize")
    suspend fun recognize(
        @Part("param") param: RequestBody,
        @Part encryptedParam: MultipartBody.Part,
        @Part encryptedFile: MultipartBody.Part,
    ): RecognitionResponse

    @Multipart
    @POST("id/verify")
    suspend fun verify(
        @Part("param") param: RequestBody,
        @Part encryptedParam: MultipartBody.Part,
        @Part encryptedFile: MultipartBody.Part,
    ): VerificationResponse
}
