/*
 * Follows the watch's shared login data across a logout and a new login. After registering the
 * watch and opening its cipher, the test logs out from the in-app browser and waits for the
 * watch's data item to disappear. It then drives the login screen that the logout started and
 * waits for the item to return. The returned data must hold the user id and the device id hash
 * sealed with the watch's cipher, plus the plain id number.
 */
package com.pririnor.payapp

import android.app.Activity
import app.http3.DeviceInfo2
import com.google.android.gms.wearable.DataMap
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.wear.data.model.RegisterResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import wearstandin.WearStandIn

/**
 * The app's watch synchroniser (started by MainApplication) follows the login: when the user logs out the
 * registered watch's shared login data is removed, and when the user logs in again the new session's data, sealed
 * with the watch's cipher, is shared with it.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [PairedWatch.PlayWearable::class, PairedWatch.PlayServicesPresent::class])
class WatchLoginSyncTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        user.stop()
        WearStandIn.reset()
    }

    @Test
    fun loginIsSharedWithTheRegisteredWatch() {
        user.reachHome()
        val watch = PairedWatch(user)
        val node = WearStandIn.WATCH_NODE_ID
        val registered = json.decodeFromString<RegisterResponse>(
            watch.ask("/auth/register/request", """{"clientId":"$node","publicKey":"${watch.publicKey}"}"""))
        watch.openCipher(registered.encryptedCipherInfo!!)
        // Reads the data item at the node's auth path; null means no login data is shared with the
        // watch.
        val shared = { WearStandIn.dataItems["/$node/auth/data"] }

        val (_, started) = user.logOutInBrowser("https://event.example/my")
        user.idleUntil { shared() == null }

        val intent = started.first { it.component!!.className.startsWith("com.navercorp.nid.login.") }
        @Suppress("UNCHECKED_CAST")
        val loginScreen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // Makes up to three tries, numbered 1 to 3, and ends early once the login screen is
        // finishing.
        for (attempt in 1..3) {
            if (loginScreen.isFinishing) break
            user.tryLogIn(loginScreen, "pass-word-1", attempt)
        }
        user.idleUntil { shared() != null }
        val data: DataMap = shared()!!
        assertEquals("newuser", watch.open(data.getString("encryptedUserId")!!))
        assertEquals("1000001", data.getString("idNo"))
        // The unsealed device id must match the hash computed from this activity's device info.
        assertEquals(DeviceInfo2(user.activity).deviceIdHash, watch.open(data.getString("encryptedDeviceId")!!))
    }
}
