package com.pririnor.payapp

import android.provider.Settings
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
    }
}
