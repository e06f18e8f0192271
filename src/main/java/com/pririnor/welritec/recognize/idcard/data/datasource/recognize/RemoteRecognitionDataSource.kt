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
     * One helper, and one public key provider backed by an app-context key store, serve every call
     * on this instance.
     */
    private val encryptionHelper = BFFEncryptionHelper(
        dispatcherProvider = dispatcherProvider,
        publicKeyProvider = BFFPublicKeyProvider(
            dispatcherProvider = dispatcherProvider,
            keyStore = PublicKeyStore(appContext),
            keyRemoteStore = BFFPublicKeyRemoteStore(bffPublicKeyApi),
        ),
    )

    override suspend fun getIdConfig(useCase: String): IdConfigModel {
        // This id only labels the exceptions below and is never sent with the config request.
        val requestId = UUID.randomUUID().toString()

        val response = api.getConfig(useCase)
        if (!response.isSuccess) {
            // The config response has no fail extras, so an empty map is passed.
            throw RecognitionApiException(
                requestId = requestId,
                httpStatus = response.code,
                status = response.message,
                failCode = response.result?.failCodeValue,
                message = response.result?.messageValue,
                failExtras = emptyMap()
            )
        }

        // A success with no result still fails, under the same local request id.
        return response.result?.responseValue ?: throw RecognitionException(requestId, "ID Config result is null.")
    }

    override suspend fun recognize(
        useCase: String,
        idImageMeta: IdImageMeta,
        idImage: ByteArray,
    ): IdentificationResultModel {
        // This id is created on the device and sent in the plain param. The same value is put on
        // every exception thrown here, so a failure can be matched to its request.
        val requestId = UUID.randomUUID().toString()
        // The time is captured before the key is obtained, and it travels only inside the
        // encrypted param.
        val requestTime = System.currentTimeMillis()

        // The same suite that encrypts the request also decrypts the reply, so decryption has to
        // stay inside this block. The pair is returned out of it, and the result model is built
        // only after the block ends.
        val (response, data) = encryptionHelper.withCompositeCipherSuite { compositeCipherSuite ->
            val keyChecksum = compositeCipherSuite.getEncryptionKey()
            val param = RecognitionRequest.Param(
                useCase = useCase,
                requestId = requestId,
                keyChecksum = keyChecksum
            )

            val paramBody = defaultJson.encodeToString(param)
                .toRequestBody("application/json".toMediaType())

            // The request metadata and the ID image are sent encrypted.
            val encParamJson = defaultJson.encodeToString(
                RecognitionRequest.EncryptedParam(requestTime, idImageMeta)
            )
            // The encrypted param and the image are sent as separate octet-stream multipart parts
            // with fixed field names.
            val encParam = compositeCipherSuite.encryptToBytes(encParamJson).toRequestBody("application/octet-stream".toMediaType())
            val encParamProp = MultipartBody.Part.createFormData("encryptedParam", "encryptedParam.bin", encParam)

            val encFileBytes = idImage.run { compositeCipherSuite.encryptBytes(this) }
            val encFile = encFileBytes.toRequestBody("application/octet-stream".toMediaType())
            val encFileProp = MultipartBody.Part.createFormData("encryptedFile", "encryptedFile.bin", encFile)

            val response = api.recognize(paramBody, encParamProp, encFileProp)

            // This runs before the isSuccess check. A response it rejects therefore never turns
            // into a RecognitionApiException, and callers can tell a stale key apart from an
            // ordinary API failure.
            StaleKeyChecker.throwIfExpired(response)

            if (!response.isSuccess) {
                throw RecognitionApiException(
                    requestId = requestId,
                    httpStatus = response.code,
                    status = response.message,
                    failCode = response.result?.failCodeAlt,
                    message = response.result?.messageAlt,
                    failExtras = response.result?.failExtrasAlt,
                )
            }

            // A successful response must carry data. Without it there is nothing to decrypt, so
            // this is raised as a RecognitionException rather than an API error.
            val data = response.result?.responseAlt ?: throw RecognitionException(requestId, "Recognition result is null.")

            val decryptedData = compositeCipherSuite.decrypt(data.encryptedDataAlt)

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
        val requestTime = System.currentTimeMillis()

        encryptionHelper.withCompositeCipherSuite { compositeCipherSuite ->
            val keyChecksum = compositeCipherSuite.getEncryptionKey()
            val param = VerificationRequest.Param(
                useCase = useCase,
                idType = idVerification.rawType,
                idVerificationRequestId = idVerification.requestId,
                keyChecksum = keyChecksum
            )

            val paramBody = defaultJson.encodeToString(param)
                .toRequestBody("application/json".toMediaType())

            val encParamJson = defaultJson.encodeToString(
                VerificationRequest.EncryptedParam(requestTime, idImageMeta, IdSession(sessionName, sessionToken), idVerification)
            )
            val encParam = compositeCipherSuite.encryptToBytes(encParamJson).toRequestBody("application/octet-stream".toMediaType())
            val encParamProp = MultipartBody.Part.createFormData("encryptedParam", "encryptedParam.bin", encParam)

            val encFileBytes = idImage.run { compositeCipherSuite.encryptBytes(this) }
            val encFile = encFileBytes.toRequestBody("application/octet-stream".toMediaType())
            val encFileProp = MultipartBody.Part.createFormData("encryptedFile", "encryptedFile.bin", encFile)

            val response = api.verify(paramBody, encParamProp, encFileProp)

            // As in recognize, the stale-key check comes before the generic failure mapping.
            StaleKeyChecker.throwIfExpired(response)

            if (!response.isSuccess) {
                // verify makes no id of its own. Its errors carry the id of the recognition being
                // verified, which is also sent as idVerificationRequestId.
                throw VerificationApiException(
                    requestId = idVerification.requestId,
                    httpStatus = response.code,
                    status = response.message,
                    failCode = response.result?.failCode,
                    message = response.result?.message,
                    failExtras = response.result?.failExtras,
                )
            }

            response
        }
    }

    fun buildResultModel(
        requestId: String,
        result: RecognitionResult,
        data: RecognitionData,
    ): IdentificationResultModel {
        val resultTypeValue = data.idTypeValue
        // Unknown type values are rejected here, and the raw value is kept in the message.
        val type = RecognitionType.fromValue(resultTypeValue)
            ?: throw UnsupportedIdentificationException(requestId, "Unknown type : $resultTypeValue")

        val idCard = data.idCardValue
        val driverLicense = data.driverLicenseValue
        val alienIdCard = data.alienIdCardValue
        val passport = data.passportValue

        // The type and the payload must agree. A known type whose matching field is null falls to
        // the else branch, even when some other payload is present.
        val idResultData = when {
            type == RecognitionType.ID_CARD && idCard != null -> {
                IdCardModel(
                    name = idCard.name,
                    idNumber = idCard.idNumber,
                    address = idCard.address,
                )
            }
            type == RecognitionType.DRIVER_LICENSE && driverLicense != null -> {
                DriverLicenseModel(
                    name = driverLicense.name,
                    licenseNumber = driverLicense.licenseNumber,
                    issueDate = driverLicense.issueDate,
                    birthDate = driverLicense.birthDate,
                    expiryDate = driverLicense.expiryDate,
                )
            }
            type == RecognitionType.ALIEN_ID_CARD && alienIdCard != null -> {
                AlienIdCardModel(
                    name = alienIdCard.name,
                    idNumber = alienIdCard.idNumber,
                    expiryDate = alienIdCard.expiryDate
                )
            }
            type == RecognitionType.PASSPORT && passport != null -> {
                PassportModel(
                    name = passport.name,
                    passportNumber = passport.passportNumber,
                    issueDate = passport.issueDate,
                    expiryDate = passport.expiryDate,
                    birthDate = passport.birthDate,
                )
            }
            else -> throw UnsupportedIdentificationException(requestId)
        }

        // The request id and timestamp come from the server result, not from the local requestId
        // or requestTime.
        return IdentificationResultModel(
            idTypeRequestId = result.requestIdAlt,
            requestTimestamp = result.timestampAlt,
            identificationResult = idResultData,
        )
    }
}
