/*
 * Manages a biometric-bound EC signing key in the Android keystore and keeps it in step with a
 * remote repository. Registration deletes any old key under a per-id alias, generates a new P-256
 * pair that needs user authentication, checks through a biometric prompt that the user can unlock
 * it, and then sends its encoded public key with a session key to the repository. Authentication
 * initializes a SHA256withECDSA Signature with the private key, wraps it in a CryptoObject and
 * suspends until a callback or a failure branch resumes the coroutine. Every key operation
 * rebuilds the alias from onRequestIdNo, so all of them depend on that lambda returning the same
 * id. Outcomes are reported as string codes rather than thrown exceptions.
 */
package com.pririnor.welritec.auth.bio.authenticator

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.pririnor.welritec.auth.bio.R
import com.pririnor.welritec.auth.bio.data.BioAuthenticationResult
import com.pririnor.welritec.auth.bio.data.model.BioDeregistrationResult
import com.pririnor.welritec.auth.bio.data.model.BioIntegrityResult
import com.pririnor.welritec.auth.bio.data.model.BioRegistrationResult
import com.pririnor.welritec.auth.bio.domain.BioAuthRepository
import com.pririnor.welritec.auth.bio.domain.entity.BioSessionKey
import com.pririnor.welritec.auth.bio.domain.entity.DeviceInfo
import com.pririnor.welritec.auth.bio.domain.entity.PublicKeyFormat
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsRequest
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsRequestWithType
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsResult
import com.pririnor.welritec.auth.bio.domain.exception.BioSignatureException
import com.pririnor.welritec.auth.core.AuthType
import com.pririnor.welritec.core.extension.toBase64
import com.pririnor.welritec.core.extension.urlEncode
import deviceinfo2.DeviceInfoUtil
import logging.Logger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PublicKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One keystore handle is loaded at construction and shared by all methods; the context is used
 * only during construction and is not kept.
 */
class BiometricsChecker(
    context: Context,
    val bioAuthRepo: BioAuthRepository,
    private val onRequestIdNo: () -> String, // 키 별칭을 만드는 데 쓰이는 식별번호
) {
    /**
     * Prompt strings are resolved once here, so later locale changes do not reach them.
     */
    private val defaultNegativeTitle = context.getString(R.string.bio_auth_negative_button)
    private val promptTitle = context.getString(R.string.bio_auth_prompt_title)

    private val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
    /**
     * Prompt callbacks are delivered on the main thread through this executor.
     */
    private var executor = ContextCompat.getMainExecutor(context)
    private val biometricManager = BiometricManager.from(context)

    init {
        // The AndroidKeyStore must be loaded before containsAlias, getEntry or deleteEntry can be
        // used, and it takes no input stream, hence null.
        keyStore.load(null)
    }

    /**
     * Placeholder device info: it is the base that collectDeviceInfo copies and the value it
     * returns when collection fails.
     */
    private val defaultDeviceInfo by lazy {
        DeviceInfo(
            Build.VERSION.RELEASE,
            "N/A",
            Build.MODEL,
            "N/A",
            "N/A",
            false,
            "Android",
            "N/A",
            "N/A",
        )
    }

    /**
     * When true, checkIntegrity generates a key under the bio alias before it checks for one.
     */
    private var shouldDeleteKey = false

    /**
     * Returns "-2" at once, without showing any UI, when no bio key exists. Otherwise it suspends
     * until either BioAuthCallback or the failure branch below resumes the continuation.
     */
    suspend fun authenticate(
        activity: FragmentActivity,
        challenge: String,
        negativeTitle: String = defaultNegativeTitle,
        onShowing: (() -> Unit)?,
    ): BioAuthenticationResult {
        if (!hasBioKey()) {
            return BioAuthenticationResult("-2")
        }

        val result = suspendCancellableCoroutine<BioAuthenticationResult> { continuation ->
            val biometricPrompt = BiometricPrompt(
                activity,
                executor,
                BioAuthCallback(challenge, continuation),
            )

            // 대조 정보를 포함한 정책객체 생성
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(promptTitle)
                .setNegativeButtonText(negativeTitle)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()

            // BioAuth 전자서명 객체 생성
            runCatching {
                // createSignature throws BioSignatureException when the key or its private entry
                // is missing, and initSign can throw keystore exceptions.
                BiometricPrompt.CryptoObject(createSignature())
            }.onFailure { t ->
                Logger.error("Failed to create crypt object for bio authentication: $t")
                // An invalidated key (for example after biometric enrollment changes) is deleted,
                // so later hasBioKey calls return false and the caller gets "-7". Any other
                // failure gives "-99". In both cases no prompt is shown.
                if (t is KeyPermanentlyInvalidatedException) {
                    deleteKey(buildBioKeyAlias(onRequestIdNo()))
                    continuation.resume(BioAuthenticationResult("-7"))
                } else {
                    continuation.resume(BioAuthenticationResult("-99"))
                }
            }.getOrNull()?.let { cryptoObject ->
                // 다이얼로그 표시 -> 대조 -> 콜백 순서로 진행
                biometricPrompt.authenticate(promptInfo, cryptoObject)
                // Runs right after the prompt is requested, never when the crypto object could not
                // be built.
                onShowing?.invoke()
            }
        }

        return result
    }

    /**
     * The local key is deleted only when the repository reports success. On an unsuccessful
     * response or an exception the key stays and "-99" is returned.
     */
    suspend fun requestDeregistration(): BioDeregistrationResult {
        return runCatching {
            val response = bioAuthRepo.requestDeregistration()
            when {
                response.success -> {
                    deleteKey(buildBioKeyAlias(onRequestIdNo()))
                    BioDeregistrationResult("0")
                }

                else -> BioDeregistrationResult("-99")
            }
        }.onFailure {
            Logger.error("Failed to deregistration bio authentication: $it")
        }.getOrElse {
            BioDeregistrationResult("-99")
        }
    }

    suspend fun requestRegistration(
        activity: FragmentActivity,
        sessionKey: String,
        onShowing: (() -> Unit)?,
    ): BioRegistrationResult {
        return runCatching {
            val keyAlias = buildBioKeyAlias(onRequestIdNo())
            // Clears any earlier pair so the key proven by the prompt below is the one that gets
            // registered.
            deleteKey(keyAlias) // 기존의 키 있는지 확인하고 삭제

            // 공개키 생성
            val pk = generatePublicKey(keyAlias) ?: run {
                deleteKey(keyAlias)
                // Because runCatching is inline, this return leaves requestRegistration directly
                // and skips onFailure and getOrElse.
                return BioRegistrationResult("-99")
            }

            // prompt을 호출하여 등록자의 생체인증 유효성 검증
            val bioAuthResult = authenticate(activity, challenge = DUMMY_CHALLENGE, onShowing = onShowing)
            // The key is deleted on every non-"0" result. For example, "-5" maps to "-4", while
            // "-7" or "-99" map to "-99".
            if (bioAuthResult.code != "0") {
                deleteKey(keyAlias)
                return when (bioAuthResult.code) {
                    "-5" -> BioRegistrationResult("-4")
                    else -> BioRegistrationResult("-99")
                }
            }

            // 세션 정보를 사용하여 등록요청
            val sessionKeyData = BioSessionKey(
                sessionKey,
                toBase64UrlString(pk),
            )
            // The same encoding of pk is sent here and returned in the success result.
            val response = bioAuthRepo.requestRegistration(sessionKeyData)

            when {
                response.success -> BioRegistrationResult("0", toBase64UrlString(pk))
                else -> {
                    deleteKey(keyAlias)
                    BioRegistrationResult("-99")
                }
            }
        }.onFailure {
            // Any exception in the flow also removes the key, so a half-registered key does not
            // remain.
            deleteKey(buildBioKeyAlias(onRequestIdNo()))
            Logger.error("Failed to registration bio authentication: $it")
        }.getOrElse {
            BioRegistrationResult("-99")
        }
    }

    /**
     * Returns false when there is no local public key, when the request throws (null result) or
     * when the response code is not 1000. Only PayAppLockType sends the auth type string in the
     * request.
     */
    suspend fun validateBiometrics(sessionKey: String, authType: AuthType, challenge: String, encodedSign: String): Boolean {
        val bioPublicKey = getEncodedPublicKey() ?: return false
        val validateBiometricsResult = if (authType == AuthType.PayAppLockType) {
            validateBiometricsForAppLock(bioPublicKey, sessionKey, authType.type, challenge, encodedSign)
        } else {
            validateBiometricsForPayLock(bioPublicKey, sessionKey, challenge, encodedSign)
        }
        return validateBiometricsResult?.code == 1000
    }

    private suspend fun validateBiometricsForAppLock(
        encodedPublicKey: String,
        sessionKey: String,
        type: String,
        challenge: String,
        encodedSign: String,
    ): ValidateBiometricsResult? {
        // Exceptions are logged as warnings and become null, which validateBiometrics turns into
        // false.
        return runCatching {
            val validateBiometricsRequestWithType = ValidateBiometricsRequestWithType(
                sessionKey,
                type,
                "ANDROID",
                challenge,
                encodedSign,
                encodedPublicKey,
            )
            bioAuthRepo.validateBiometrics(validateBiometricsRequestWithType)
        }.onFailure {
            Logger.warn("Failed to validate biometrics: $it")
        }.getOrNull()
    }

    private suspend fun validateBiometricsForPayLock(
        encodedPublicKey: String,
        sessionKey: String,
        challenge: String,
        encodedSign: String,
    ): ValidateBiometricsResult? {
        // Same null-on-failure handling as the app-lock variant, but the request carries no type
        // field.
        return runCatching {
            val validateBiometricsRequest = ValidateBiometricsRequest(
                sessionKey,
                "ANDROID",
                challenge,
                encodedSign,
                encodedPublicKey,
            )
            bioAuthRepo.validateBiometrics(validateBiometricsRequest)
        }.onFailure {
            Logger.warn("Failed to validate biometrics: $it")
        }.getOrNull()
    }

    /**
     * For example, idNo "123" gives "__bio_key_123__".
     */
    private fun buildBioKeyAlias(idNo: String) = "__bio_key_${idNo}__"

    fun checkIntegrity(publicKeyFormat: PublicKeyFormat = PublicKeyFormat.Base64UrlEncoded): BioIntegrityResult {
        // Only strong biometrics count, matching the authenticator that the prompt allows.
        val canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
            // 플래그가 켜져 있으면 공개키를 강제로 생성한다.
            if (shouldDeleteKey) generatePublicKey(buildBioKeyAlias(onRequestIdNo()))

            // 등록자 정보가 없다면 임시로 공개키를 생성하고 생체인증 등록이 되었는지 알려준다.
            if (!hasBioKey()) {
                // With no registered key, this tries to generate a key under the temporary alias
                // to test whether an auth-bound key can be created here: "-2" if it can, "-1" if
                // not.
                return when (generatePublicKey(TEMP_KEY_ALIAS) != null) {
                    true -> BioIntegrityResult("-2")
                    false -> BioIntegrityResult("-1")
                }
            }

            return when (val encodedKey = getEncodedPublicKey(
                buildBioKeyAlias(onRequestIdNo()),
                publicKeyFormat,
            )) {
                // Null comes from a missing key or a failed encoding.
                null -> BioIntegrityResult("-99")
                else -> BioIntegrityResult("0", encodedKey)
            }
        }

        Logger.error("BiometricManager.canAuthenticate() - $canAuthenticate")
        // For example, BIOMETRIC_ERROR_NONE_ENROLLED gives "-3", while any other non-success
        // status, such as no hardware, gives "-1".
        val integrityCode = when (canAuthenticate) {
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> "-3" // 생체인증 정보 등록이 되지 않음
            else -> "-1"
        }
        return BioIntegrityResult(integrityCode)
    }

    /**
     * Returns null when the repository call throws; otherwise returns the challenge field of its
     * response.
     */
    suspend fun createChallenge(): String? {
        return runCatching {
            bioAuthRepo.createChallenge()
        }.onFailure {
            Logger.warn("Failed to create challenge: $it")
        }.getOrNull()?.challenge
    }

    /**
     * Generates a P-256 pair whose private key stays in the keystore, then reads the public key
     * back from the certificate the keystore stores for the alias. Any failure is logged and
     * yields null.
     */
    private fun generatePublicKey(alias: String): PublicKey? {
        return runCatching {
            val parameterSpec = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY,
            ).run {
                setAlgorithmParameterSpec(ECGenParameterSpec(CURVE_NAME))
                setDigests(KeyProperties.DIGEST_SHA256)
                // With no validity duration set, each signing operation needs authentication,
                // which is why authenticate passes a CryptoObject.
                setUserAuthenticationRequired(true)
                build()
            }

            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, ANDROID_KEY_STORE).run {
                initialize(parameterSpec)
                generateKeyPair()
            }

            keyStore.getCertificate(alias).publicKey
        }.onFailure {
            Logger.error("Failed to create public key: $it")
        }.getOrNull()
    }

    /**
     * Returns true unless deleteEntry threw; the callers in this class ignore the result.
     */
    private fun deleteKey(alias: String): Boolean {
        return runCatching {
            keyStore.deleteEntry(alias)
        }.onFailure {
            Logger.error("Failed to delete key: $it")
        }.isSuccess
    }

    /**
     * PublicKey.encoded is the X.509 SubjectPublicKeyInfo form, Base64-encoded by the toBase64
     * extension; toBase64UrlString then passes that string through urlEncode.
     */
    private fun toEncodedString(publicKey: PublicKey): String {
        return publicKey.encoded.toBase64()
    }

    private fun toBase64UrlString(publicKey: PublicKey): String {
        return toEncodedString(publicKey).urlEncode()
    }

    /**
     * The returned Signature is initialized but not yet usable for signing until the user passes
     * the prompt that carries it.
     */
    private fun createSignature(): Signature {
        if (!hasBioKey()) {
            throw BioSignatureException("Private key is not exists.")
        }

        val signature = Signature.getInstance(SIGNATURE_ALGORITHM)
        val entry = getPrivateKeyEntry(buildBioKeyAlias(onRequestIdNo())) ?: throw BioSignatureException("Failed to initialize of private key signature.")
        signature.initSign(entry.privateKey)
        return signature
    }

    /**
     * An exception from any DeviceInfoUtil call discards every collected field and returns the
     * whole default.
     */
    fun collectDeviceInfo(context: Context): DeviceInfo {
        return runCatching {
            defaultDeviceInfo.copy(
                phoneNumber = DeviceInfoUtil.getPhoneNumber(context),
                ip = DeviceInfoUtil.getNetworkType(context),
                carrier = DeviceInfoUtil.getOperatorName(context),
                isUsingVPN = DeviceInfoUtil.isVpnConnected(context),
                ipCountyCode = DeviceInfoUtil.getNetworkCountryCode(context),
                carrierCountyCode = DeviceInfoUtil.getSimCountryCode(context),
            )
        }.onFailure { e ->
            Logger.warn("Failed to get device info: $e")
        }.onSuccess { info ->
            Logger.info("Success to get device info: ${info.phoneNumber}/${info.ip}/${info.carrier}/${info.isUsingVPN}/${info.ipCountyCode}/${info.carrierCountyCode}")
        }.getOrElse { defaultDeviceInfo }
    }

    fun getEncodedPublicKey(
        alias: String = buildBioKeyAlias(onRequestIdNo()),
        publicKeyFormat: PublicKeyFormat = PublicKeyFormat.Base64UrlEncoded,
    ): String? {
        return runCatching {
            // A labeled return gives null for a missing key without going through onFailure; only
            // exceptions are logged, and the log shows just the alias.
            val pd = getPublicKey(alias) ?: return@runCatching null
            when (publicKeyFormat) {
                PublicKeyFormat.Base64UrlEncoded -> toBase64UrlString(pd)
                PublicKeyFormat.Base64Encoded -> toEncodedString(pd)
            }
        }.onFailure {
            Logger.error("Failed to get encoded public key: $alias")
        }.getOrNull()
    }

    private fun getOrCreatePublicKey(alias: String): PublicKey? {
        return getPublicKey(alias) ?: generatePublicKey(alias)
    }

    private fun getPrivateKeyEntry(alias: String): KeyStore.PrivateKeyEntry? {
        return runCatching {
            // The entry is read without protection parameters, and as? turns any non-private-key
            // entry into null instead of throwing.
            keyStore.getEntry(alias, null) as? KeyStore.PrivateKeyEntry
        }.onFailure {
            Logger.error("Failed to get private key entry: $it")
        }.getOrNull()
    }

    private fun getPublicKey(alias: String): PublicKey? {
        if (!hasKeyEntry(alias)) {
            return null
        }
        // hasKeyEntry has already confirmed that a certificate exists, so this read is non-null.
        return keyStore.getCertificate(alias).publicKey
    }

    fun hasBioKey(): Boolean {
        // onRequestIdNo may throw; that is logged and treated as having no key.
        val alias = runCatching {
            buildBioKeyAlias(onRequestIdNo())
        }.onFailure {
            Logger.error("Failed to get bio key alias: $it")
        }.getOrNull()
        return alias?.let { hasKeyEntry(it) } ?: false
    }

    fun hasKeyEntry(alias: String): Boolean {
        // Both checks are required: an alias must be present and must also have a certificate.
        return keyStore.containsAlias(alias) && keyStore.getCertificate(alias) != null
    }

    companion object {
        const val SIGNATURE_ALGORITHM = "SHA256withECDSA"
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        /**
         * P-256, the curve used for every key generated here.
         */
        const val CURVE_NAME = "secp256r1" // 타원 곡선 (ECC)

        const val TEMP_KEY_ALIAS = "__temp_key__"

        const val DUMMY_CHALLENGE = "dummy_challenge"
    }
}
