package com.pririnor.payapp

import android.app.Activity
import android.content.Intent
import app.keypad.config.KeypadSettingsKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import pattern.PatternActivity

/**
 * REST-17: a caller opens the secured pattern pad (PatternActivity) for a result, with the pad's
 * settings extras, a secure key and the keypad's licence file name. This app carries no licence for
 * the keypad vendor, so the pad's licence check (LicenseChecker, PATTERN feature) refuses: the pad
 * closes before a pattern can be drawn and answers RESULT_CANCELED with the check's error code, and
 * no pattern data.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PatternPadTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun unlicensedPadRefusesAndAnswersTheError() {
        user.reachHome()
        val key = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }
        user.activity.startActivityForResult(
            Intent(user.activity, PatternActivity::class.java)
                .putExtra("mTK_cryptAlgorithm", "SEED")
                .putExtra("mTK_secureKey", key)
                .putExtra(KeypadSettingsKeys.licenseFileName, "transkey_license")
                .putExtra(KeypadSettingsKeys.patternMinLength, 4)
                .putExtra(KeypadSettingsKeys.patternDefaultLabel, "Draw your pattern"),
            7,
        )
        val pad = user.start(user.started(user.activity, PatternActivity::class.java)).get()
        assertTrue(pad.isFinishing)
        val answer = shadowOf(pad)
        assertEquals(Activity.RESULT_CANCELED, answer.resultCode)
        assertTrue(answer.resultIntent.getStringExtra("mTK_errorMessage")!!.toInt() < 0)
        assertNull(answer.resultIntent.getStringExtra("mTK_cipherData"))
    }
}
