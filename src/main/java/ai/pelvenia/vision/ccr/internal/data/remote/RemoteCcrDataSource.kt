/*
 * Sends images for recognition, encrypted through a replaceable crypto adapter. The init block
 * builds one Gson whose DecodedString adapter calls back into dataCryptoAdapter, then wires the
 * ECC key generator and the recognition API over a shared NetworkClient. makeSecureSession
 * establishes keys; recognition shrinks, compresses and encrypts a bitmap, and drops the session
 * when the server reports a session or secret failure.
 */
package ai.pelvenia.vision.ccr.internal.data.remote

import ai.pelvenia.vision.ccr.CCRError
import ai.pelvenia.vision.ccr.ICCRResult
import ai.pelvenia.vision.ccr.ICcrDataCryptoAdapter
import ai.pelvenia.vision.ccr.internal.crypto.EccCryptoAdapter
import ai.pelvenia.vision.ccr.internal.crypto.EccCryptoKeyGenerator
import ai.pelvenia.vision.ccr.internal.data.adapter.DecodedStringTypeAdapter
import ai.pelvenia.vision.ccr.internal.data.model.CcrApiError
import ai.pelvenia.vision.ccr.internal.data.model.CcrApiResult
import ai.pelvenia.vision.ccr.internal.data.model.DecodedString
import ai.pelvenia.vision.ccr.internal.data.remote.api.CcrServiceApi
import ai.pelvenia.vision.ccr.internal.data.remote.api.EccServiceApi
import ai.pelvenia.vision.ccr.internal.data.remote.client.NetworkClient
import ai.pelvenia.vision.ccr.internal.network.ApiTask
import ai.pelvenia.vision.ccr.internal.network.ErrorBodyConverter
import ai.pelvenia.vision.ccr.internal.util.resizeFit
import ai.pelvenia.vision.ccr.internal.util.toCompress
import android.graphics.Bitmap
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal class RemoteCcrDataSource constructor(
    val serverPath: String,
    val networkTimeoutMs: Long
) {
    companion object {
        /**
         * Longest side, in pixels, above which an image is shrunk before upload.
         */
        private const val RECOGNITION_MAX_SIZE = 512
    }

    // Client
    private val networkClient = NetworkClient(networkTimeoutMs)
    private val gson: Gson

    // Api
    var dataCryptoAdapter: ICcrDataCryptoAdapter
    private val ccrServiceApi: CcrServiceApi

    init {
        // The lambdas refer to dataCryptoAdapter before it is assigned below, which works because
        // they run only when Gson uses the adapter, after init has finished.
        gson = GsonBuilder()
            .registerTypeAdapter(
                DecodedString::class.java,
                DecodedStringTypeAdapter(
                    encryptAction = { value ->
                        String(dataCryptoAdapter.encrypt(value.toByteArray()))
                    },
                    decryptAction = { value ->
                        String(dataCryptoAdapter.decrypt(value.toByteArray()))
                    }
                )
            )
            .create()

        // Both APIs share the same client, Gson and server path.
        val eccApiService = EccServiceApi(networkClient, gson, serverPath)
        val eccCryptoKeyGenerator = EccCryptoKeyGenerator(eccApiService)
        dataCryptoAdapter = EccCryptoAdapter(eccCryptoKeyGenerator)

        ccrServiceApi = CcrServiceApi(networkClient, gson, serverPath)
    }

    fun hasSecureSession(): Boolean {
        return dataCryptoAdapter.isSecureEnable()
    }

    fun makeSecureSession(result: (ApiTask<Boolean>) -> Unit) {
        // Maps the adapter's boolean outcome to Success(true) or a Fail with
        // ERROR_FAIL_TO_ESTABLISH_SESSION.
        dataCryptoAdapter.establish {
            if (it) {
                result.invoke(ApiTask.Success(true))
            } else {
                result.invoke(
                    ApiTask.Fail(
                        CCRError(
                            ICCRResult.Code.ERROR_FAIL_TO_ESTABLISH_SESSION,
                            "fail to makeSecureSession. encrypt key is empty."
                        )
                    )
                )
            }
        }
    }

    fun recognition(image: Bitmap): ApiTask<CcrApiResult> {
        // For example, a 1024x768 image exceeds 512 and is resized to fit, while a 400x300 one is
        // sent unchanged.
        val resized = if (maxOf(image.width, image.height) > RECOGNITION_MAX_SIZE) {
            image.resizeFit(RECOGNITION_MAX_SIZE)
        } else {
            image
        }

        // Any exception from compressing or encrypting is returned as Fail rather than thrown.
        val encrypted = try {
            dataCryptoAdapter.encrypt(resized.toCompress(quality = 90))
        } catch (exception: Exception) {
            return ApiTask.Fail(exception)
        }

        val apiTask = ccrServiceApi.recognition(encrypted)

        if (apiTask is ApiTask.ErrorBody) {
            val error: CcrApiError? = ErrorBodyConverter.convert(
                CcrApiError::class.java,
                apiTask.errorBody
            )

            // On CR001 or CR002 the adapter state is invalidated and the error becomes a session
            // failure; other error bodies, or one that converts to null, fall through unchanged.
            if (error != null && error.isSessionOrSecretFailed()) {
                dataCryptoAdapter.invalidate()

                return ApiTask.Fail(
                    CCRError(
                        errorCode = ICCRResult.Code.ERROR_FAIL_TO_ESTABLISH_SESSION,
                        message = "fail to image recognition. session or secret was failed."
                    )
                )
            }
        }
        // Success and any other failure reach the caller exactly as the API returned them.
        return apiTask
    }
}
