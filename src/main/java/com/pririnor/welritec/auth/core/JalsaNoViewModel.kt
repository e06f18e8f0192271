/*
 * Backs a PIN keypad screen: it turns a base64 keypad picture into twelve key images, collects the
 * hashes of tapped keys, and sends passwords to the repository for checking. Key input is ignored
 * until updateKeypadImageAsync has decoded and cut an image, because that is the only place
 * keypadEnabled becomes true. Password checks and image-decode failures both publish to the same
 * password result flow. The session-key and keyboard methods are thin repository wrappers that log
 * any thrown error and return null. Biometric and voice-keypad states are plain holders that are
 * set from outside.
 */
package com.pririnor.welritec.auth.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.crypto.HashDigest
import logging.Logger
import app.util4.decodeBase64
import app.util4.getTile
import com.pririnor.welritec.auth.core.domain.JalsaNoRepository
import com.pririnor.welritec.auth.core.domain.entity.CheckPasswordV2
import com.pririnor.welritec.auth.core.domain.entity.CreateSessionKey
import com.pririnor.welritec.auth.core.domain.entity.Keyboard
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoResult
import com.pririnor.welritec.auth.core.domain.entity.PasswordV2
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2WithType
import com.pririnor.welritec.auth.core.domain.entity.SessionKey
import com.pririnor.welritec.auth.core.domain.entity.SessionKeyForUpdate
import com.pririnor.welritec.auth.core.domain.entity.UpdateSessionKey
import com.pririnor.welritec.auth.core.util.AppApiSecureUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ioDispatcher is used only for image decoding; password checks run in whatever scope the caller
 * passes in.
 */
class JalsaNoViewModel(
    private val repo: JalsaNoRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Gate for addKey, deleteLastKey and clearAllKeys. It starts false, is set true only after a
     * successful image cut, and is never set back to false here.
     */
    private var keypadEnabled = false

    /**
     * Starts as Deleted(0) to match the empty key list.
     */
    private val _keypadEvents = MutableStateFlow<PinInputEvent>(PinInputEvent.Deleted(0))

    val keypadEventsFlow = _keypadEvents.asStateFlow()

    private val _voiceKeypadState = MutableStateFlow<AuthFlowEvent>(AuthFlowEvent.Started)
    val voiceKeypadStateFlow = _voiceKeypadState.asStateFlow()

    private val _biometricsState = MutableStateFlow<AuthStatus>(AuthStatus.Idle)
    val biometricsStateFlow = _biometricsState.asStateFlow()
    /**
     * Starts true to match the Idle initial biometrics state, the same pairing that
     * onBiometricToggled(true) produces.
     */
    private var biometricChecked = true
    fun isBiometricChecked(): Boolean {
        return biometricChecked
    }

    private fun setBiometricChecked(checked: Boolean) {
        biometricChecked = checked
    }

    /**
     * Keeps the flag and the flow in step: checked maps to Idle and unchecked maps to Failed.
     */
    fun onBiometricToggled(checked: Boolean) {
        setBiometricChecked(checked)
        setBiometricsState(if (checked) AuthStatus.Idle else AuthStatus.Failed)
    }

    private val _keypadImages = MutableStateFlow<List<Bitmap>>(emptyList())
    val keypadImagesFlow = _keypadImages.asStateFlow()

    /**
     * The initial code -9999 differs from both ERROR_CODE (-1) and VERIFY_FAILED_CODE (-99).
     */
    private val _passwordCheckResult = MutableStateFlow(CheckPasswordV2("", -9999, 0))
    val passwordCheckResultFlow = _passwordCheckResult.asStateFlow()

    /**
     * A null return means an exception was thrown. A returned result with success false means the
     * repository answered with a failure.
     */
    suspend fun checkSessionKey(sessionKey: String): JalsaNoResult? {
        return try {
            repo.checkSessionKey(SessionKey(sessionKey))
                .also { result -> Logger.debug("${if (result.success) "Succeed" else "Failed"} to checkSessionKey") }
        } catch (e: Throwable) {
            Logger.warn("Failed to checkSessionKey: $e")
            return null
        }
    }

    suspend fun expireSessionKey(sessionKey: String): JalsaNoResult? {
        return try {
            repo.expireSessionKey(SessionKey(sessionKey))
                .also { result -> Logger.debug("${if (result.success) "Succeed" else "Failed"} to expireSessionKey") }
        } catch (e: Throwable) {
            Logger.warn("Failed to expireSessionKey: $e")
            return null
        }
    }

    /**
     * Same pattern as the session-key calls: the error is logged with its stack, and null is
     * returned instead of throwing.
     */
    suspend fun createKeyboard(sessionKey: String): Keyboard? {
        return try {
            repo.createKeyboard(SessionKey(sessionKey))
        } catch (e: Throwable) {
            Logger.exception(e, "Failed to create Keyboard")
            return null
        }
    }

    fun setBiometricsState(biometricsState: AuthStatus) {
        _biometricsState.value = biometricsState
    }



    fun setVoiceKeypadState(voiceKeypadState: AuthFlowEvent) {
        _voiceKeypadState.value = voiceKeypadState
    }

    suspend fun createSessionKey(): CreateSessionKey? {
        return try {
            repo.createSessionKey()
        } catch (e: Throwable) {
            Logger.error("Failed to create session key for native reset: $e")
            return null
        }
    }

    /**
     * Pairs the key with the given type string before sending it to the repository.
     */
    suspend fun updateSessionKey(sessionKey: String, type: String): UpdateSessionKey? {
        return try {
            repo.updateSessionKey(SessionKeyForUpdate(sessionKey, type))
        } catch (e: Throwable) {
            Logger.exception(e, "Failed to update SessionKey")
            return null
        }
    }

    /**
     * Holds key hashes in the order they were tapped. addKey caps the list at MAX_KEY_COUNT (6),
     * and keyCount mirrors its size.
     */
    private val _enteredKeys = mutableListOf<String>()
    val keyCount
        get() = _enteredKeys.size

    /**
     * Joins the hashes with no separator before encrypting, so keys "a" and "b" become "ab". The
     * entered keys are left in place.
     */
    fun getKeyHashes(): String {
        return AppApiSecureUtil.encrypt(_enteredKeys.joinToString(""))
    }

    fun addKey(keyHash: String) {
        if (!keypadEnabled) return
        // A seventh key is dropped silently and no event is emitted.
        if (_enteredKeys.size >= MAX_KEY_COUNT) return

        _enteredKeys.add(keyHash)
        Logger.debug("Keypad - Input Key[$keyCount]")
        // Emits the count after adding, so the first key gives Inputted(1).
        _keypadEvents.value = PinInputEvent.Inputted(keyCount)
    }

    fun deleteLastKey() {
        if (!keypadEnabled) return
        // Returns without emitting when the list is already empty, so Deleted(0) is not sent
        // again.
        if (_enteredKeys.size == 0) return

        _enteredKeys.removeAt(_enteredKeys.lastIndex)
        Logger.debug("Keypad - Delete One Key[$keyCount]")
        // Reports the remaining count; deleting the only key gives Deleted(0).
        _keypadEvents.value = PinInputEvent.Deleted(keyCount)
    }

    fun clearAllKeys() {
        if (!keypadEnabled) return
        // Clearing a non-empty list always emits Deleted(0) once. Clearing an empty list does
        // nothing.
        if (_enteredKeys.size == 0) return

        _enteredKeys.clear()
        Logger.debug("Keypad - Delete All Key[$keyCount]")
        _keypadEvents.value = PinInputEvent.Deleted(keyCount)
    }

    /**
     * Expects exactly one comma, such as "header,payload", and only the part after it is
     * base64-decoded. A string with two commas splits into three parts and is reported as an
     * error. The returned Job lets the caller wait for or cancel the work.
     */
    fun updateKeypadImageAsync(base64ImgString: String): Job {
        return viewModelScope.launch(ioDispatcher) {
            Logger.debug("updateKeypadImageAsync - $base64ImgString")
            val splitImgString = base64ImgString.split(",")
            if (splitImgString.size == 2) {
                val base64ImgData = splitImgString[1].decodeBase64()
                val keypadImage = decodeBitmap(base64ImgData)
                if (keypadImage != null) {
                    // Cut the keypad image into a 3 x 4 grid of key images, row by row
                    val keyboard: MutableList<Bitmap> = mutableListOf()
                    // y walks the 4 rows and x the 3 columns, so key images are stored row by row
                    // at index y*3+x. For example, row 1, column 2 lands at index 5.
                    for (y in 0..3) {
                        val rowBitmapList: MutableList<Bitmap> = mutableListOf()
                        for (x in 0..2) {
                            Logger.debug("setKeypadImage[$x/$y]")
                            val keyBitmap = keypadImage.getTile(x, y, 3, 4)
                            rowBitmapList.add(keyBitmap)
                        }
                        keyboard.addAll(rowBitmapList)
                    }
                    // Input is enabled before the images are published, so keys can be accepted as
                    // soon as the images appear.
                    keypadEnabled = true
                    _keypadImages.value = keyboard
                } else {
                    Logger.error("Failed to decode keypad image - $base64ImgString")
                    // A decode failure is reported through the password result flow with
                    // ERROR_CODE. The images flow keeps its previous value.
                    _passwordCheckResult.value = CheckPasswordV2("", ERROR_CODE, 0)
                }
            } else {
                Logger.error("Failed to split keypad string - $base64ImgString")
                _passwordCheckResult.value = CheckPasswordV2("", ERROR_CODE, 0)
            }
        }
    }

    /**
     * Runs in the caller's lifecycle scope, so it is cancelled with that lifecycle rather than
     * with the view model. A thrown error publishes ERROR_CODE. A secret that does not match the
     * hash publishes VERIFY_FAILED_CODE. For example, random "r1" and code 0 must come with a
     * secret equal to sha256("r1:0").
     */
    fun verifyPassword(lifecycleScope: LifecycleCoroutineScope, random: String, password: PasswordV2) {
        lifecycleScope.launch {
            val checkPasswordV2 = try {
                repo.checkPasswordV2(password)
            } catch (e: Throwable) {
                Logger.exception(e, "Failed to verify password")
                _passwordCheckResult.value = CheckPasswordV2("", ERROR_CODE, 0)
                return@launch
            }
            // Every code must come with a secret matching the hash of "random:code"
            if (HashDigest.sha256("$random:${checkPasswordV2.code}") != checkPasswordV2.secret) {
                _passwordCheckResult.value = CheckPasswordV2("", VERIFY_FAILED_CODE, 0)
            } else {
                _passwordCheckResult.value = checkPasswordV2
            }
        }
    }

    /**
     * Same handling as the PasswordV2 overload; only the request type passed to the repository
     * differs.
     */
    fun verifyPassword(lifecycleScope: LifecycleCoroutineScope, random: String, password: PasswordV2WithType) {
        lifecycleScope.launch {
            val checkPasswordV2 = try {
                repo.checkPasswordV2(password)
            } catch (e: Throwable) {
                Logger.exception(e, "Failed to verify password")
                _passwordCheckResult.value = CheckPasswordV2("", ERROR_CODE, 0)
                return@launch
            }
            // Every code must come with a secret matching the hash of "random:code"
            if (HashDigest.sha256("$random:${checkPasswordV2.code}") != checkPasswordV2.secret) {
                _passwordCheckResult.value = CheckPasswordV2("", VERIFY_FAILED_CODE, 0)
            } else {
                _passwordCheckResult.value = checkPasswordV2
            }
        }
    }

    companion object {
        const val MAX_KEY_COUNT: Int = 6
        const val ERROR_CODE = -1
        const val VERIFY_FAILED_CODE = -99

        const val STATE_ONE: Int = 1
        const val STATE_TWO: Int = 2
        const val STATE_THREE: Int = 3
        const val STATE_FOUR: Int = 4

        const val DIGIT_COUNT: Int = 10

        /**
         * BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image, and
         * callers treat that null as a failure.
         */
        private fun decodeBitmap(bytes: ByteArray): Bitmap? {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        /**
         * Repeats the split-and-decode checks of updateKeypadImageAsync without cutting tiles or
         * changing any state. The decoded bitmap is discarded, and only success or failure is
         * returned.
         */
        fun isValidImageString(base64ImgString: String): Boolean {
            val splitImgString = base64ImgString.split(",")
            return if (splitImgString.size == 2) {
                val base64ImgData = splitImgString[1].decodeBase64()
                decodeBitmap(base64ImgData) != null
            } else {
                false
            }
        }
    }
}
