/*
 * Holds the state behind a PIN keypad screen and forwards session-key, keyboard and password-check
 * calls to NativeAuthRepository, logging failures and turning them into null or an error result. A
 * base64 keypad image is split into twelve key tiles, and only once that succeeds are key entries
 * accepted. Entered key hashes build up in a list capped at maxKeyCount, and each change is
 * published through keypadState. Password checks run in a caller-supplied lifecycle scope, and the
 * result reaches passwordCheck only when its secret matches a hash of the caller's random value
 * and the returned code.
 */
package com.pririnor.payapp.feature.jalsano.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.feature.jalsano.core.domain.entity.CheckPasswordV2
import com.pririnor.payapp.feature.jalsano.core.domain.entity.Keyboard
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2WithType
import com.pririnor.payapp.feature.jalsano.core.domain.entity.SessionKey
import com.pririnor.payapp.feature.jalsano.core.domain.entity.SessionKeyForUpdate
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.NativeAuthRepository
import app.di.factory.DispatcherProvider
import app.util.DigestUtil
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.inject.Inject
import payapp.auth.CreateSessionKey2 as CreateSessionKey
import payapp.auth.JalsaNoResult2 as JalsaNoResult
import payapp.auth.UpdateSessionKey2 as UpdateSessionKey
import payapp.util.decodeBase64
import payapp.util.getTile
import rsa.RsaEncryptor

/**
 * Each repository call is wrapped in runCatching, so a thrown exception is logged and becomes null
 * or a failure result instead of reaching the caller.
 */
@HiltViewModel
class JalsaNoViewModel @Inject constructor(
    private val repository: NativeAuthRepository,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    // 키패드 입력 가능 여부
    private var keypadEnabled = false
    /**
     * Carries the entry count after each add or delete; Deleted versus Inputted tells the UI which
     * action caused the change.
     */
    private val mutableKeypadState = MutableStateFlow<CountResult>(CountResult.Deleted(0))
    val keypadState: StateFlow<CountResult> = mutableKeypadState.asStateFlow()

    // 음성 키패드 상태 관리
    private val mutableVoiceKeypadState = MutableStateFlow<SignInStep>(SignInStep.Start)
    val voiceKeypadState: StateFlow<SignInStep> = mutableVoiceKeypadState.asStateFlow()

    // 생체 인증 상태 관리
    private val mutableBiometricsState = MutableStateFlow<AuthResult>(AuthResult.Cancelled)
    val biometricsState: StateFlow<AuthResult> = mutableBiometricsState.asStateFlow()

    // 생체 인증 활성화 여부
    var biometricsChecked = true

    // 핀 키패드 이미지 목록
    private val mutableKeypadImages = MutableStateFlow<List<Bitmap>>(listOf())
    val keypadImages: StateFlow<List<Bitmap>> = mutableKeypadImages.asStateFlow()

    // 핀 코드 확인 결과
    private val mutablePasswordCheck = MutableStateFlow(CheckPasswordV2("", -9999, 0))
    /**
     * Every path that rejects the keypad image or a password check writes here, so observers see
     * both server results and local failures in one stream.
     */
    val passwordCheck: StateFlow<CheckPasswordV2> = mutablePasswordCheck.asStateFlow()

    /**
     * Key hashes in entry order; the list is only changed by addKey, deleteLastKey and
     * deleteAllKeys.
     */
    private val enteredKeys = mutableListOf<String>()

    val enteredKeyCount: Int get() = enteredKeys.size

    /**
     * Turning biometrics off marks the biometric step Succeeded, while turning it on resets it to
     * Cancelled until authentication runs.
     */
    fun onBiometricsToggled(isChecked: Boolean) {
        biometricsChecked = isChecked
        setBiometricsState(if (isChecked) AuthResult.Cancelled else AuthResult.Succeeded)
    }

    /**
     * [sessionKey]가 여전히 유효한지 서버에 확인합니다.
     */
    suspend fun checkSessionKey(sessionKey: String): JalsaNoResult? =
        runCatching { repository.checkSessionKey(SessionKey(sessionKey)) }
            .onFailure { e -> Logger.warn("Failed to checkSessionKey: $e") }
            .onSuccess { result -> Logger.debug((if (result.isSuccess()) "Succeed" else "Failed") + " to checkSessionKey") }
            .getOrNull()

    suspend fun createKeyboard(sessionKey: String): Keyboard? =
        runCatching { repository.createKeyboard(SessionKey(sessionKey)) }
            .onFailure { e -> Logger.error(e, "Failed to create Keyboard") }
            .getOrNull()

    suspend fun createSessionKey(): CreateSessionKey? =
        runCatching { repository.createSessionKey() }
            .onFailure { e -> Logger.error("Failed to create session key for native reset: $e") }
            .getOrNull()

    /**
     * Like the other key methods, this does nothing before the keypad image has loaded or when
     * there is nothing to delete, so it never emits a redundant state.
     */
    fun deleteAllKeys() {
        if (!keypadEnabled || enteredKeys.isEmpty()) {
            return
        }
        enteredKeys.clear()
        // The list was just cleared, so the logged and emitted count here is always 0.
        Logger.debug("Keypad - Delete All Key[$enteredKeyCount]")
        mutableKeypadState.value = CountResult.Deleted(enteredKeyCount)
    }

    fun deleteLastKey() {
        if (!keypadEnabled || enteredKeys.size == 0) {
            return
        }
        enteredKeys.removeAt(enteredKeys.size - 1)
        Logger.debug("Keypad - Delete One Key[$enteredKeyCount]")
        mutableKeypadState.value = CountResult.Deleted(enteredKeyCount)
    }

    /**
     * [sessionKey]를 만료시킵니다.
     */
    suspend fun expireSessionKey(sessionKey: String): JalsaNoResult? =
        runCatching { repository.expireSessionKey(SessionKey(sessionKey)) }
            .onFailure { e -> Logger.warn("Failed to expireSessionKey: $e") }
            .onSuccess { result -> Logger.debug((if (result.isSuccess()) "Succeed" else "Failed") + " to expireSessionKey") }
            .getOrNull()

    fun setBiometricsState(biometricsState: AuthResult) {
        mutableBiometricsState.value = biometricsState
    }

    fun setVoiceKeypadState(voiceKeypadState: SignInStep) {
        mutableVoiceKeypadState.value = voiceKeypadState
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    /**
     * Joins the hashes with no separator, so three keys "a", "b", "c" are encrypted as "abc"; the
     * checked exceptions are declared for Java callers.
     */
    fun encryptEnteredKeys(): String {
        return RsaEncryptor.encrypt(enteredKeys.joinToString(""))
    }

    fun addKey(keyHash: String) {
        // Input past the sixth key is silently dropped, and so is input before the keypad image
        // has loaded, because keypadEnabled starts false.
        if (!keypadEnabled || enteredKeys.size >= maxKeyCount) {
            return
        }
        enteredKeys.add(keyHash)
        Logger.debug("Keypad - Input Key[$enteredKeyCount]")
        mutableKeypadState.value = CountResult.Inputted(enteredKeyCount)
    }

    // base64 핀 이미지를 사용할 수 있게 변환하여 키패드를 활성화 시킵니다.
    fun updateKeypadImageAsync(base64ImgString: String): Job = viewModelScope.launch(dispatcherProvider.ioDispatcher) {
        Logger.debug("updateKeypadImageAsync - $base64ImgString")
        // The string must contain exactly one comma, with the base64 payload after it; for example
        // "a,b,c" splits into three parts and is rejected.
        base64ImgString.split(",").also { strings ->
            if (strings.size == 2) {
                val decodedString = strings[1].decodeBase64()
                val decodedBitmap = decodeBitmap(decodedString)

                if (decodedBitmap != null) {
                    // 4행 3열, 12개의 핀 이미지 세팅 수행
                    val images = mutableListOf<Bitmap>()
                    // Tiles are added row by row, three per row, so the key at row y and column x
                    // ends up at index y * 3 + x; row 2, column 1 gives index 7.
                    repeat(4) { y ->
                        val rowImages = (0..2).map { x ->
                            Logger.debug("${"setKeypadImage"}[$x/$y]")
                            decodedBitmap.getTile(x, y, 3, 4)
                        }
                        images.addAll(rowImages)
                    }

                    // Input is enabled before the images are published, and nothing shown here
                    // disables it again.
                    keypadEnabled = true
                    mutableKeypadImages.value = images
                } else {
                    Logger.error("Failed to decode keypad image - $base64ImgString")
                    // A bad image does not throw; it is reported as a password-check failure with
                    // errorCodeFailed so the screen can react through the same flow.
                    mutablePasswordCheck.value = CheckPasswordV2("", errorCodeFailed, 0)
                }
            } else {
                Logger.error("Failed to split keypad string - $base64ImgString")
                mutablePasswordCheck.value = CheckPasswordV2("", errorCodeFailed, 0)
            }
        }
    }

    /**
     * Returns null when the repository throws; the type string is passed to the server unchanged.
     */
    suspend fun updateSessionKey(
        sessionKey: String,
        type: String,
    ): UpdateSessionKey? =
        runCatching {
            repository.updateSessionKey(
                SessionKeyForUpdate(sessionKey, type)
            )
        }.onFailure { e -> Logger.error(e, "Failed to update SessionKey") }.getOrNull()

    @SuppressWarnings("ComplexCondition")
    fun verifyPassword(
        lifecycleScope: LifecycleCoroutineScope,
        random: String,
        password: PasswordV2,
    ) {
        // The check is tied to the caller's lifecycle, so leaving the screen cancels it and
        // passwordCheck keeps its last value.
        lifecycleScope.launch {
            val checkResult = runCatching { repository.checkPasswordV2(password) }
                .onFailure { e -> Logger.error(e, "Failed to verify password") }
                .getOrElse { CheckPasswordV2("", errorCodeFailed, 0) }

            // The response counts only if its secret equals the SHA-256 hex of "random:code"; with
            // random "r1" and code 0, that is the hash of "r1:0". Anything else, including the
            // errorCodeFailed fallback, is published as errorCodeMismatch.
            if (DigestUtil.sha256Hex("$random:${checkResult.code}") == checkResult.secret) {
                mutablePasswordCheck.value = checkResult
            } else {
                mutablePasswordCheck.value = CheckPasswordV2("", errorCodeMismatch, 0)
            }
        }
    }

    /**
     * Identical to the overload above except that the request carries a type; the same hash check
     * decides what is published.
     */
    @SuppressWarnings("ComplexCondition")
    fun verifyPassword(
        lifecycleScope: LifecycleCoroutineScope,
        random: String,
        password: PasswordV2WithType,
    ) {
        lifecycleScope.launch {
            val checkResult = runCatching { repository.checkPasswordV2(password) }
                .onFailure { e -> Logger.error(e, "Failed to verify password") }
                .getOrElse { CheckPasswordV2("", errorCodeFailed, 0) }

            if (DigestUtil.sha256Hex("$random:${checkResult.code}") == checkResult.secret) {
                mutablePasswordCheck.value = checkResult
            } else {
                mutablePasswordCheck.value = CheckPasswordV2("", errorCodeMismatch, 0)
            }
        }
    }

    companion object {

        // 최대 입력 가능한 핀 갯수
        const val maxKeyCount = 6
        /**
         * The -1 value marks a local or network failure, and -99 marks a response whose secret
         * failed the hash check.
         */
        const val errorCodeFailed = -1
        const val errorCodeMismatch = -99
        const val stateOne = 1
        const val stateTwo = 2
        const val stateThree = 3
        const val stateFour = 4

        const val pinGridSize = 10

        private fun decodeBitmap(decodedString: ByteArray): Bitmap? =
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

        /**
         * Runs the same split and decode checks as updateKeypadImageAsync but changes no state, so
         * callers can validate an image before loading it.
         */
        fun isValidImageData(base64ImgString: String): Boolean =
            base64ImgString.split(",").run {
                size == 2 && decodeBitmap(this[1].decodeBase64()) != null
            }
    }
}
