package com.pririnor.payapp

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.quarira.transkey.ITransKeyActionListener
import app.keypad.config.KeypadSettingsKeys
import org.bouncycastle.crypto.engines.SEEDEngine
import org.bouncycastle.crypto.params.KeyParameter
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
import pattern.PatternController

/**
 * A caller opens the secured pattern pad (PatternActivity) for a result, with the pad's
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

    /**
     * The pad a host places in its own layout (PatternController): its licence check refuses this app too, so
     * the try begins behind it, with the pad placed as attachView places it. A pattern drawn over four dots
     * comes back to the host's listener as cipher data, one block for each dot and each pad block, which decrypts
     * with SEED under the host's key to the dots in the order drawn.
     */
    @Test
    fun patternDrawnBehindTheLicenceCheckComesBackEncrypted() {
        user.reachHome()
        val key = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }
        val settings = Intent()
            .putExtra("mTK_cryptAlgorithm", "SEED")
            .putExtra("mTK_secureKey", key)
            .putExtra(KeypadSettingsKeys.licenseFileName, "transkey_license")
            .putExtra(KeypadSettingsKeys.patternMinLength, 4)
        val container = FrameLayout(user.activity)
        val pad = PatternController(user.activity, settings, container)
        assertTrue(pad.attachView(RelativeLayout.LayoutParams(600, 600)) < 0)

        var answer: Intent? = null
        pad.setActionListener(object : ITransKeyActionListener {
            override fun cancel(resultData: Intent) = Unit
            override fun done(data: Intent) { answer = data }
        })
        container.addView(pad.patternView, 600, 600)
        container.measure(600, 600)
        container.layout(0, 0, 600, 600)
        val path = listOf(100f to 100f, 300f to 100f, 500f to 100f, 500f to 300f)
        val start = SystemClock.uptimeMillis()
        path.forEachIndexed { n, (x, y) ->
            val action = if (n == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            pad.patternView.dispatchTouchEvent(MotionEvent.obtain(start, start + n * 50L, action, x, y, 0))
        }
        pad.patternView.dispatchTouchEvent(MotionEvent.obtain(start, start + 300L, MotionEvent.ACTION_UP, 500f, 300f, 0))

        assertEquals(4, answer!!.getIntExtra("mTK_dataLength", 0))
        val blocks = answer!!.getStringExtra("mTK_cipherData")!!.length / 32
        assertTrue(blocks in 4..8)
        // A dot's block is marked 11, then its place on the grid (row * 3 + column) plus one; pad blocks are marked -1.
        val seed = SEEDEngine().apply { init(false, KeyParameter(key)) }
        val cipher = java.util.HexFormat.of().parseHex(answer!!.getStringExtra("mTK_cipherData")!!)
        val plain = (0 until blocks).map { n -> ByteArray(16).also { seed.processBlock(cipher, n * 16, it, 0) } }
        assertEquals(listOf(1, 2, 3, 6), plain.filter { it[0] == 11.toByte() }.map { it[1].toInt() })
    }
}
