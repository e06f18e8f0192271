package com.pririnor.payapp

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Binder
import android.os.Parcel
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPackageManager
import org.robolectric.shadows.ShadowSubscriptionManager
import com.pririnor.payapp.core.auth.provider.nlogin.FakeAndroidKeyStore

/**
 * What a phone has before the app's process starts and Robolectric's device lacks: an Android ID
 * (the app's device id hash is made from it) and an AndroidKeyStore (the encrypted preferences'
 * master key lives there). Tests that start the app lazily
 * (@LazyApplication(LazyLoad.ON)) call [prepare] before the application is first asked for.
 */
object TestDevice {
    fun prepare() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3f5c2a9e81d04b67")
        FakeAndroidKeyStore.install()
        // Animations are off, as on a phone set up for UI tests: endless loading animations (the
        // skeletons' shimmer) hold still instead of redrawing the screen every frame.
        Settings.Global.putFloat(null, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The app came from the phone's app store: the ad SDK names the installer in its start and ad calls.
        // (The install sources are the device's, kept by every package manager alike; none exists before the app.)
        ShadowPackageManager().setInstallSourceInfo(APP, STORE, STORE)
    }

    private const val APP = "com.pririnor.payapp"
    private const val STORE = "com.android.vending"

    /** The phone is online: its active network reaches the internet (the login library checks this), with a Korean SIM. */
    fun online(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // A Korean SIM with its number: the domestic pay code hashes the phone number.
        val subscriptions = shadowOf(context.getSystemService(SubscriptionManager::class.java))
        subscriptions.setActiveSubscriptionInfos(
            ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                .setId(1).setCountryIso("kr").setMcc("450").setMnc("05").setCarrierName("KR Telecom").buildSubscriptionInfo(),
        )
        subscriptions.setPhoneNumber(1, "01012345678")
        val telephony = context.getSystemService(TelephonyManager::class.java)
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(1, telephony)
    }

    /** The app runs in its default process, as on a phone (Robolectric names none), so WorkManager runs queued work there. */
    fun defaultProcess(context: Context) {
        context.applicationInfo.processName = context.packageName
    }

    /** The phone's Play services answer the advertising ID (the offerwall lists offers only with one). */
    fun playServicesWithAdvertisingId(context: Context) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                reply!!.writeNoException()
                if (code == 1) reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d") else reply.writeInt(0)
                return true
            }
        }
        shadowOf(context as android.app.Application).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "AdvertisingIdService"), service,
        )
    }
}
