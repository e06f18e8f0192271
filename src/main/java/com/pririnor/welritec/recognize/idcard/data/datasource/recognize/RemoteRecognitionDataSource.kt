/*
 * Sends ID-document images to a remote recognition service and turns its replies into domain
 * models or typed exceptions. getConfig is a plain call, while recognize and verify both run
 * inside the encryption helper's composite cipher suite. Each of those two posts a clear JSON
 * param part plus two encrypted multipart parts (metadata and image), then checks for an expired
 * key and for failure before using the reply. recognize decrypts the returned payload and passes
 * it, with the result envelope, to buildResultModel, which maps the reported ID type to one of
 * four document models. The helper and the api client are the only state held across calls.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize

import android.content.Context
import app.keystore.PublicKeyStore
import com.pririnor.welritec.core.bff.cipher.BFFEncryptionHelper
import com.pririnor.welritec.core.bff.cipher.asymmetric.BFFPublicKeyProvider
import com.pririnor.welritec.core.bff.cipher.asymmetric.StaleKeyChecker
import com.pririnor.welritec.core.bff.cipher.asymmetric.remote.BFFPublicKeyApi
import com.pririnor.welritec.core.bff.cipher.asymmetric.remote.BFFPublicKeyRemoteStore
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.extension.defaultJson
import recognitionapi.NetworkClient2
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdConfigModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdImageMeta
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdSession
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.RecognitionData
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.RecognitionRequest
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.VerificationRequest
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.AlienIdCardModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.DriverLicenseModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.IdCardModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.IdVerificationModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.IdentificationResultModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.PassportModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.RecognitionType
import com.pririnor.welritec.recognize.idcard.exception.RecognitionApiException
import com.pririnor.welritec.recognize.idcard.exception.RecognitionException
import com.pririnor.welritec.recognize.idcard.exception.UnsupportedIdentificationException
import com.pririnor.welritec.recognize.idcard.exception.VerificationApiException
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.RecognitionResult
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID
import javax.inject.Inject

@Suppress("UnsafeCallOnNullableType")
internal class RemoteRecognitionDataSource @Inject constructor(
    appContext: Context,
    dispatcherProvider: DispatcherProvider,
    bffPublicKeyApi: BFFPublicKeyApi,
    private val api: NetworkClient2,
) : RecognitionRemoteDataSource {

    /**
     * Built once per instance, so every recognize and verify call goes through the same helper,
     * whose key provider pairs a local key store on the app context with a remote store backed by
     * the key API.
     */
    private val encryptionHelper = BFFEncryptionHelper(
        dispatcherProvider = dispatcherProvider,
        bffPublicKeyProvider = BFFPublicKeyProvider(
            dispatcherProvider = dispatcherProvider,
            publicKeyLocalStore = PublicKeyStore(appContext),
            publicKeyRemoteStore = BFFPublicKeyRemoteStore(bffPublicKeyApi),
        ),
    )

    override suspend fun getConfig(useCase: String): IdConfigModel {
        // This id is never sent to the server; it only tags the exceptions thrown below.
        val requestId = UUID.randomUUID().toString()

        val response = api.getConfig(useCase)
        if (!response.isSuccess()) {
            // Unlike recognize and verify, config failures carry an empty extras map rather than
            // the server's extras.
            throw RecognitionApiException(
                requestId = requestId,
                bffCode = response.code,
                bffMessage = response.message,
                failCode = response.result?.failCode,
                failMessage = response.result?.message,
                failExtras = emptyMap()
            )
        }

        // A successful reply with no result or no response still fails, as a RecognitionException.
        return response.result?.response ?: throw RecognitionException(requestId, "ID Config result is null.")
    }

    override suspend fun recognize(
        useCase: String,
        idImageMeta: IdImageMeta,
        idImage: ByteArray,
    ): IdentificationResultModel {
        // Unlike getConfig, this id is sent in the clear param and also tags every exception
        // below.
        val requestId = UUID.randomUUID().toString()
        // Captured before the cipher suite is obtained and sent only inside the encrypted param.
        val requestTime = System.currentTimeMillis()

        // The block's last value is a pair of the result payload and its decoded data. Note the
        // renaming: the outer response is the inner data object, which buildResultModel receives
        // as its RecognitionResult.
        val (response, data) = encryptionHelper.withCompositeCipherSuite { compositeCipherSuite ->
            val keyChecksum = compositeCipherSuite.getEncryptionKey()
            val param = RecognitionRequest.Param(
                useCase = useCase,
                requestId = requestId,
                cipherInfo = keyChecksum
            )

            // Only this part travels as readable JSON; metadata and image follow as octet-stream
            // parts.
            val paramBody = defaultJson.encodeToString(param)
                .toRequestBody("application/json".toMediaType())

            // The request metadata and the ID image are sent encrypted.
            val encParamJson = defaultJson.encodeToString(
                RecognitionRequest.EncryptedParam(requestTime, idImageMeta)
            )
            // The metadata JSON goes through encryptToBytes as a string, while the image below
            // uses encryptBytes on the raw array.
            val encParam = compositeCipherSuite.encryptToBytes(encParamJson).toRequestBody("application/octet-stream".toMediaType())
            val encParamProp = MultipartBody.Part.createFormData("encryptedParam", "encryptedParam.bin", encParam)

            // run only passes the image array as this; the encrypted copy is what gets uploaded.
            val encFileBytes = idImage.run { compositeCipherSuite.encryptBytes(this) }
            val encFile = encFileBytes.toRequestBody("application/octet-stream".toMediaType())
            val encFileProp = MultipartBody.Part.createFormData("encryptedFile", "encryptedFile.bin", encFile)

            val response = api.recognize(paramBody, encParamProp, encFileProp)

            // Checked before the success flag, so a reply flagged by StaleKeyChecker as an expired
            // key surfaces from StaleKeyChecker rather than as a RecognitionApiException.
            StaleKeyChecker.throwIfExpired(response)

            if (!response.isSuccess) {
                // Server failExtras are forwarded here, and they may be null.
                throw RecognitionApiException(
                    requestId = requestId,
                    bffCode = response.code,
                    bffMessage = response.message,
                    failCode = response.result?.failCode,
                    failMessage = response.result?.message,
                    failExtras = response.result?.failExtras,
                )
            }

            val data = response.result?.response ?: throw RecognitionException(requestId, "Recognition result is null.")

            // Decrypted with the same suite that encrypted the request, which is why this stays
            // inside the block.
            val decryptedData = compositeCipherSuite.decrypt(data.encryptedData)

            // A payload that doesn't match RecognitionData throws from the kotlinx decoder, not as
            // a RecognitionException.
            data to defaultJson.decodeFromString<RecognitionData>(decryptedData)
        }

        return buildResultModel(requestId, response, data)
    }

    override suspend fun verify(
        useCase: String,
        sessionName: String,
        sessionToken: String,
        idVerification: IdVerificationModel,
        idImageMeta: IdImageMeta,
        idImage: ByteArray
    ) {
        // verify makes no UUID; it sends and reports the request id carried by idVerification.
        val requestTime = System.currentTimeMillis()

        encryptionHelper.withCompositeCipherSuite { compositeCipherSuite ->
            val keyChecksum = compositeCipherSuite.getEncryptionKey()
            // The verification type comes from idVerification.rawType, in the clear param next to
            // cipherInfo.
            val param = VerificationRequest.Param(
                useCase = useCase,
                type = idVerification.rawType,
                requestId = idVerification.requestId,
                cipherInfo = keyChecksum
            )

            val paramBody = defaultJson.encodeToString(param)
                .toRequestBody("application/json".toMediaType())

            // The session name and token travel only inside this encrypted part, together with the
            // full idVerification.
            val encParamJson = defaultJson.encodeToString(
                VerificationRequest.EncryptedParam(requestTime, idImageMeta, IdSession(sessionName, sessionToken), idVerification)
            )
            val encParam = compositeCipherSuite.encryptToBytes(encParamJson).toRequestBody("application/octet-stream".toMediaType())
            val encParamProp = MultipartBody.Part.createFormData("encryptedParam", "encryptedParam.bin", encParam)

            val encFileBytes = idImage.run { compositeCipherSuite.encryptBytes(this) }
            val encFile = encFileBytes.toRequestBody("application/octet-stream".toMediaType())
            val encFileProp = MultipartBody.Part.createFormData("encryptedFile", "encryptedFile.bin", encFile)

            val response = api.verify(paramBody, encParamProp, encFileProp)

            // The same order as in recognize applies: expired-key handling comes before the
            // failure check.
            StaleKeyChecker.throwIfExpired(response)

            if (!response.isSuccess()) {
                throw VerificationApiException(
                    requestId = idVerification.requestId,
                    bffCode = response.code,
                    bffMessage = response.message,
                    failCode = response.result?.failCode,
                    failMessage = response.result?.message,
                    failExtras = response.result?.failExtras,
                )
            }

            // The response is the block's value, but verify returns Unit, so finishing without an
            // exception is the only success signal.
            response
        }
    }

    /**
     * Resolves data.idType with RecognitionType.fromCode and builds the model for that type. For
     * example, if idType resolves to PASSPORT but passport is null, no branch matches, and the
     * else branch throws UnsupportedIdentificationException with no message.
     */
    fun buildResultModel(
        requestId: String,
        result: RecognitionResult,
        data: RecognitionData,
    ): IdentificationResultModel {
        val resultTypeValue = data.idType
        // An unmapped code fails here, with the raw value in the message.
        val type = RecognitionType.fromCode(resultTypeValue)
            ?: throw UnsupportedIdentificationException(requestId, "Unknown type : $resultTypeValue")

        // Copied to locals so the null checks in the when below smart-cast them to non-null.
        val idCard = data.idCard
        val driverLicense = data.driverLicense
        val alienIdCard = data.alienIdCard
        val passport = data.passport

        // Each branch needs both the resolved type and its matching section; any other section
        // present in data is ignored.
        val idResultData = when {
            type == RecognitionType.ID_CARD && idCard != null -> {
                IdCardModel(
                    name = idCard.name,
                    personalNumber = idCard.personalNumber,
                    issueDate = idCard.issueDate,
                )
            }
            type == RecognitionType.DRIVER_LICENSE && driverLicense != null -> {
                DriverLicenseModel(
                    name = driverLicense.name,
                    personalNumber = driverLicense.personalNumber,
                    regNumber = driverLicense.regNumber,
                    issueDate = driverLicense.issueDate,
                    code = driverLicense.code,
                )
            }
            type == RecognitionType.ALIEN_ID_CARD && alienIdCard != null -> {
                AlienIdCardModel(
                    regNumber = alienIdCard.regNumber,
                    issueDate = alienIdCard.issueDate,
                    serialNum = alienIdCard.serialNum
                )
            }
            type == RecognitionType.PASSPORT && passport != null -> {
                PassportModel(
                    fullNameKor = passport.fullNameKor,
                    regNumber = passport.regNumber,
                    birthDate = passport.birthDate,
                    issueDate = passport.issueDate,
                    expireDate = passport.expireDate,
                )
            }
            else -> throw UnsupportedIdentificationException(requestId)
        }

        // The request id and timestamp here come from the server's result, not from the locally
        // generated requestId, which appears only in exceptions.
        return IdentificationResultModel(
            requestId = result.requestId,
            timestamp = result.timestamp,
            identification = idResultData,
        )
    }
}
