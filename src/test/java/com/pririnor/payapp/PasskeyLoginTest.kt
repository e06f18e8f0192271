package com.pririnor.payapp

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.normal.DorvoTecActivity
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity
import com.navercorp.nid.login.ui.activity.NidModalViewActivity
import com.navercorp.nid.login.ui.widget.NidRoundedButtonView
import credentialprovider.PasskeyProviderStandIn
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowServiceManager

/**
 * Passkeys. On a phone with a screen lock, the login SDK's sheet (as a host
 * app opens it) logs the account in with its password; the login stand-in names the account a passkey
 * target, so the SDK opens its passkey screen, which has the device's provider (the credential
 * manager's stand-in) make a passkey and registers its public key at the stand-in. Then on the app's
 * own login screen (opened at the app's start) the passkey button signs in with it: the stand-in checks
 * the signature against the registered key and the SDK logs in with the login token it answers.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PasskeyLoginTest {

    private val user = AppUser()

    @Before
    fun setUp() {
        PasskeyProviderStandIn.passkeys.clear()
        // The platform's credential service isn't on this phone (Robolectric's binder answers nothing), so
        // CredentialManager takes the provider the manifest names, as on a phone before Android 14.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    @After
    fun tearDown() = user.stop()

    @Test
    fun registersAPasskeyAndLogsInWithIt() {
        val loginScreen = registerPasskey()
        assertEquals(listOf("newuser"), user.login.passkeys)

        val bridge = signInWithPasskey(loginScreen)
        assertEquals(Activity.RESULT_OK, shadowOf(bridge).resultCode)
        assertEquals(listOf("newuser"), user.login.passkeyLogins)
        assertTrue(DorvoTecManager.isLoggedIn())
        assertEquals("newuser", DorvoTecManager.getEffectiveId())
    }

    @Test
    fun aWrongSignatureIsRefused() {
        val loginScreen = registerPasskey()
        // The device's key for the passkey is not the one registered: its signature can't match.
        PasskeyProviderStandIn.passkeys.values.single().keyPair =
            KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

        val bridge = signInWithPasskey(loginScreen)
        assertTrue(bridge.isFinishing)
        assertNotEquals(Activity.RESULT_OK, shadowOf(bridge).resultCode)
        assertEquals(emptyList<String>(), user.login.passkeyLogins)
    }

    /** From the app's start to a registered passkey; the app's login screen (not yet shown). */
    private fun registerPasskey(): Intent {
        val keyguard = ApplicationProvider.getApplicationContext<Context>().getSystemService(KeyguardManager::class.java)
        shadowOf(keyguard).setIsDeviceLocked(true)
        user.launch()
        user.allowPhonePermissions()
        val loginScreen = shadowOf(user.activity).nextStartedActivity!!
        val modal = user.start(Intent(user.activity, NidModalViewActivity::class.java).putExtra("login_referrer", "host_app")).get() as FragmentActivity
        val sheet = modal.supportFragmentManager.findFragmentByTag("DorvoTecModalView")!!
        val button = { sheet.requireView().findViewById<NidRoundedButtonView>(com.navercorp.nid.login.R.id.g0) }
        for (attempt in 1..3) {
            if (!sheet.isAdded) break
            sheet.requireView().findViewById<TextView>(R.id.id_text).text = "newuser"
            sheet.requireView().findViewById<TextView>(R.id.password_text).text = "pass-word-1"
            button().performClick()
            user.idleUntil { !sheet.isAdded || button().isEnabled }
        }
        val bridge = user.start(user.started(modal, PasskeyBridgeActivity::class.java)).get()
        user.idleUntil { bridge.isFinishing }
        return loginScreen
    }

    /** On the app's login screen, the user taps the passkey button; the passkey screen, once it ended. */
    private fun signInWithPasskey(loginScreen: Intent): Activity {
        val screen = user.start(loginScreen).get() as DorvoTecActivity
        screen.binding.passkeyButton.performClick()
        val bridge = user.start(user.started(screen, PasskeyBridgeActivity::class.java)).get()
        user.idleUntil { bridge.isFinishing }
        return bridge
    }
}
